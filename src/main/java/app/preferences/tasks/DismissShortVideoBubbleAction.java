package app.preferences.tasks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import app.utils.CoroutineScopeUtilsKt;

@DebugMetadata(c = "com.draritix.tiktok.tikmatch.utils.CommonUtilsKt$dismissShortVideoPartnerBubble$1", f = "CommonUtils.kt", l = {}, m = "invokeSuspend")
public final class DismissShortVideoBubbleAction extends SuspendLambda implements Function1<Object, Object> {
    public DismissShortVideoBubbleAction(Continuation<? super DismissShortVideoBubbleAction> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object completion) {
        // Each invocation runs a fresh instance, so no state carries over between calls.
        return new DismissShortVideoBubbleAction((Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // With the preference on, the bubble is left showing.
        if (!BubblePrefs.isFloatingBubbleEnabled()) {
            CoroutineScopeUtilsKt.uiScope(new DismissShortVideoBubbleInnerAction(null));
        }
        return Unit.INSTANCE;
    }
}
