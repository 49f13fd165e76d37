package app.preferences.tasks;

import kotlin.Unit;
import bubble.BubbleManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

@DebugMetadata(c = "com.draritix.tiktok.tikmatch.utils.CommonUtilsKt$showFloatingBubble$1$1", f = "CommonUtils.kt", l = {}, m = "invokeSuspend")
public final class ShowFloatingBubbleInnerAction extends SuspendLambda implements Function1<Object, Object> {
    public ShowFloatingBubbleInnerAction(Continuation<? super ShowFloatingBubbleInnerAction> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object completion) {
        // Each invocation runs a fresh instance with no carried-over state.
        return new ShowFloatingBubbleInnerAction((Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BubbleManager.showWithDefaults(BubbleManager.INSTANCE, false, 1);
        return Unit.INSTANCE;
    }
}
