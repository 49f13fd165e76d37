/*
 * A one-step coroutine body that increments the stored app-launch count and then finishes with
 * Unit. The label field records whether the suspending call has already started, so a resumed run
 * only checks the result.
 */
package launch;

import app.preferences.tasks.PreferenceUtilsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * The work done once the main screen has started: counts the app's launches.
 */
public final class LaunchTask extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    /**
     * 0 before the first run and 1 once the launch-count call is under way; any other value is
     * rejected.
     */
    private int label;

    public LaunchTask(Continuation<? super LaunchTask> completion) {
        super(1, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // If the call suspends, this returns the suspended marker and later re-enters with
                // label 1.
                if (PreferenceUtilsKt.increaseAppLaunchTime(this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation) new LaunchTask((Continuation) completion);
    }

    @Override
    public final Object invoke(Continuation<? super Unit> completion) {
        // Each invoke builds a fresh instance with label 0 and starts it directly.
        return new LaunchTask((Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }
}
