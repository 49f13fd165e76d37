/*
 * Coroutine body that updatePosition schedules after a 50 ms delay. Each run calls updatePosition
 * once, which schedules the next run while the presenter is playing, forming a refresh loop.
 */
package sd;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.draritix.tiktok.tikmatch.page.audiodetail.presenter.AudioPlayControlPresenter$updatePosition$1", f = "AudioPlayControlPresenter.kt", l = {}, m = "invokeSuspend")
public final class UpdatePositionContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final AudioPlayControlPresenter presenter;

    public UpdatePositionContinuation(AudioPlayControlPresenter presenter, Continuation<? super UpdatePositionContinuation> completion) {
        super(1, (Continuation) completion);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object completion) {
        // Builds a fresh instance bound to the given completion and runs its body at once, so each
        // invocation starts from clean state.
        return new UpdatePositionContinuation(this.presenter, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, so no update happens.
        ResultKt.throwOnFailure(result);
        this.presenter.updatePosition();
        return Unit.INSTANCE;
    }
}
