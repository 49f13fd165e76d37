package app.preferences.tasks;

import base.Unit;
import bubble.BubbleManager;
import coroutines.Continuation;
import coroutines.DebugMetadata;
import coroutines.SuspendLambda;
import functions.Function1;
import helpers.FailureChecker;

@DebugMetadata(c = "com.draritix.tiktok.tikmatch.utils.CommonUtilsKt$dismissShortVideoPartnerBubble$1$1", f = "CommonUtils.kt", l = {}, m = "invokeSuspend")
public final class DismissShortVideoBubbleInnerAction extends SuspendLambda implements Function1 {
    public DismissShortVideoBubbleInnerAction(Continuation<? super DismissShortVideoBubbleInnerAction> continuation) {
        super(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invocation runs a fresh instance with no carried-over state.
        return new DismissShortVideoBubbleInnerAction((Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FailureChecker.throwOnFailure(obj);
        BubbleManager.INSTANCE.dismiss();
        return Unit.INSTANCE;
    }
}
