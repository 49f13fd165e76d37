package app.preferences.tasks;

import base.Unit;
import bubble.BubbleManager;
import coroutines.Continuation;
import coroutines.DebugMetadata;
import coroutines.SuspendLambda;
import functions.Function1;
import helpers.FailureChecker;

@DebugMetadata(c = "com.draritix.tiktok.tikmatch.utils.CommonUtilsKt$showShortVideoPartnerBubble$1$1", f = "CommonUtils.kt", l = {}, m = "invokeSuspend")
public final class ShowShortVideoBubbleInnerAction extends SuspendLambda implements Function1 {
    public ShowShortVideoBubbleInnerAction(Continuation<? super ShowShortVideoBubbleInnerAction> continuation) {
        super(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invocation runs a fresh instance with no carried-over state.
        return new ShowShortVideoBubbleInnerAction((Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FailureChecker.throwOnFailure(obj);
        BubbleManager.showWithDefaults(BubbleManager.INSTANCE, false, 1);
        return Unit.INSTANCE;
    }
}
