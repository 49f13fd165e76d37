/*
 * Receives a resumption value through resumeWith and exposes its CoroutineContext.
 */
package coroutines;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
