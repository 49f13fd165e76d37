/*
 * Context element that can wrap a continuation and later release the wrapper; contexts find it
 * through the singleton Key.INSTANCE, and DEFAULT_PRIORITY is computed once as 0.
 */
package coroutines;

import coroutines.CoroutineContext.Element;

public interface ContinuationInterceptor extends Element {
    int DEFAULT_PRIORITY = beginDefaultPriority();

    static int beginDefaultPriority() {
        return 0;
    }

    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    void releaseInterceptedContinuation(Continuation<?> continuation);

    final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final Key INSTANCE = new Key();
    }
}
