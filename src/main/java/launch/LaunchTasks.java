package launch;

import app.utils.CoroutineScopeUtilsKt;

import kotlinx.coroutines.Job;

public final class LaunchTasks {
    /** Runs the task on the IO scope. */
    public static Job run(LaunchTask task) {
        return CoroutineScopeUtilsKt.ioScope(task);
    }
}
