package prefs;

import callables.LoaderCallable;

import continuations.LoaderContinuation;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import stores.StoreCallable;

public class PreferenceLoader {

    public static final Map<String, PreferenceLoader> instances = new HashMap<>();

    /**
     * Opened by whichever of its three callbacks runs first. The count starts at 1, so later
     * callbacks find it at zero and have no effect.
     */
    public static class TaskCompletionLatch<T> implements OnSuccessListener<T>, OnFailureListener, OnCanceledListener {

        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void onFailure(Exception e) {
            latch.countDown();
        }

        @Override
        public void onSuccess(T result) {
            latch.countDown();
        }

        @Override
        public void onCanceled() {
            latch.countDown();
        }
    }

    /**
     * Runs each callback on the thread that hands it over, without queueing.
     */
    public static final Executor DIRECT_EXECUTOR = Runnable::run;

    public Task<PreferenceContainer> cachedTask;

    public final ExecutorService executor;
    public final PreferenceStore store;

    /**
     * Starts a new chain on every call; unlike getTask it neither reads nor updates cachedTask.
     */
    public Task<PreferenceContainer> startTask(PreferenceContainer container){
        return Tasks.call(executor, new LoaderCallable(this, container))
                .onSuccessTask(executor, new LoaderContinuation(
                        this, true, container));
    }

    /**
     * Waits for the Task to be completed, or times out after the given amount
     * of time, and returns the result of the Task.
     *
     * @param task PreferenceLoader Task.
     * @param timeout Amount for timeout.
     * @param unit Timeout unit.
     * @param <TResult> Type of the result of the Task.
     * @return Result of the task.
     * @throws InterruptedException Await was interrupted.
     */
    public static <TResult> TResult awaitTask(Task<TResult> task, long timeout, TimeUnit unit)  throws InterruptedException, java.util.concurrent.ExecutionException, TimeoutException {
        TaskCompletionLatch<TResult> latch = new TaskCompletionLatch<>();
        // The same latch is registered three times, so any one of its callbacks can end the wait.
        task.addOnSuccessListener(DIRECT_EXECUTOR, latch);
        task.addOnFailureListener(DIRECT_EXECUTOR, latch);
        task.addOnCanceledListener(DIRECT_EXECUTOR, latch);

        // False means the time ran out before any callback fired; an interrupt throws
        // InterruptedException instead.
        boolean completed = latch.latch.await(timeout, unit);
        if (!completed) {
            throw new TimeoutException("Task await timed out.");
        } else {
            if (task.isSuccessful()) {
                return task.getResult();
            } else {
                throw new java.util.concurrent.ExecutionException(task.getException());
            }
        }
    }

    /**
     * Returns the cached task that reads from the store, starting a new one
     * if there is none yet or the last one completed without success.
     *
     * @return The task for the current {@link PreferenceLoader}.
     */
    public synchronized Task<PreferenceContainer> getTask() {
        // Checked and replaced under this object's lock, so callers of this method share one task
        // rather than each starting their own.
        if (cachedTask == null || (cachedTask.isComplete() && !cachedTask.isSuccessful())) {
            cachedTask =
                    Tasks.call(
                            executor,
                            new StoreCallable(store));
        }
        return cachedTask;
    }


    public PreferenceLoader(ExecutorService executorService,  PreferenceStore store) {
        this.executor = executorService;
        this.store = store;
        // Stays null until the first getTask call starts the store read.
        this.cachedTask = null;
    }
}
