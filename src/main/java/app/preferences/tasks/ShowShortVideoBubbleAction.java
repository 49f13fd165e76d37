package app.preferences.tasks;

import com.draritix.tiktok.tikmatch.manager.AppLifeCycleObserver;

import kotlin.Unit;
import bubble.BubbleState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import java.util.Objects;
import app.utils.CoroutineScopeUtilsKt;

@DebugMetadata(c = "com.draritix.tiktok.tikmatch.utils.CommonUtilsKt$showShortVideoPartnerBubble$1", f = "CommonUtils.kt", l = {}, m = "invokeSuspend")
public final class ShowShortVideoBubbleAction extends SuspendLambda implements Function1<Object, Object> {
    public ShowShortVideoBubbleAction(Continuation<? super ShowShortVideoBubbleAction> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object completion) {
        return new ShowShortVideoBubbleAction((Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (!BubbleState.suppressed) {
            Objects.requireNonNull(AppLifeCycleObserver.Companion);
            // While the app is in the foreground nothing is shown.
            if (!AppLifeCycleObserver.isForeground) {
                CoroutineScopeUtilsKt.uiScope(new ShowShortVideoBubbleInnerAction(null));
            }
        }
        return Unit.INSTANCE;
    }
}
