package app.listeners;

import kotlin.jvm.functions.Function0;

/**
 * Runs when a submitted list has been committed: calls the callback, if any.
 */
public final class CommitRunnable implements Runnable {
    public final Function0 callback;

    public CommitRunnable(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.invoke();
        }
    }
}
