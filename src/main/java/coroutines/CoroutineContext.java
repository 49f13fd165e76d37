/*
 * Immutable key-indexed set of elements: a single Element is a context holding just itself,
 * EmptyCoroutineContext holds none, and larger contexts are CombinedContext chains built by plus.
 * plus folds the right-hand context, element by element, into the left one through PlusFold.
 */
package coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public interface CoroutineContext {
    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    <E extends Element> E get(Key<E> key);

    CoroutineContext minusKey(Key<?> key);

    CoroutineContext plus(CoroutineContext coroutineContext);

    public interface Element extends CoroutineContext {
        public static final class ElementOps {
            public static <R> R foldImpl(Element element, R initial, Function2<? super R, ? super Element, ? extends R> operation) {
                Intrinsics.checkNotNullParameter(operation, "operation");
                // An element folds once, so the operation sees only the initial value and this
                // element.
                return operation.invoke(initial, element);
            }

            public static <E extends Element> E getImpl(Element element, Key<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Keys are compared with areEqual; a mismatch gives null.
                if (!Intrinsics.areEqual(element.getKey(), key)) {
                    return null;
                }
                return (E) element;
            }

            public static CoroutineContext minusKeyImpl(Element element, Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Removing its own key leaves the empty context; any other key leaves the element
                // unchanged.
                if (Intrinsics.areEqual(element.getKey(), key)) {
                    return EmptyCoroutineContext.INSTANCE;
                }
                return element;
            }

            public static CoroutineContext plusImpl(Element element, CoroutineContext context) {
                Intrinsics.checkNotNullParameter(context, "context");
                return ContextOps.plusImpl(element, context);
            }
        }

        @Override
        <E extends Element> E get(Key<E> key);

        Key<?> getKey();
    }

    public interface Key<E extends Element> {
    }

    public static final class ContextOps {
        public static CoroutineContext plusImpl(CoroutineContext receiver, CoroutineContext context) {
            CoroutineContext coroutineContext;
            // The identity check recognizes only the INSTANCE singleton as empty, and adding it
            // returns receiver unchanged.
            if (context == EmptyCoroutineContext.INSTANCE) {
                coroutineContext = receiver;
            } else {
                // Folding starts from receiver and adds each element of context in turn, so on a
                // key clash the element from context wins.
                coroutineContext = context.fold(receiver, PlusFold.INSTANCE);
            }
            return coroutineContext;
        }
    }

    // Adds one element to the accumulated context, keeping an interceptor as the last element.
    final class PlusFold extends Lambda implements Function2 {
        public static final PlusFold INSTANCE = new PlusFold();

        public PlusFold() {
            super(2);
        }

        @Override
        public Object invoke(Object accumulated, Object added) {
            CoroutineContext acc = (CoroutineContext) accumulated;
            Element element = (Element) added;
            CoroutineContext result = element;
            Intrinsics.checkNotNullParameter(acc, "acc");
            Intrinsics.checkNotNullParameter(result, "element");
            // Dropping the element's key first makes re-adding a key replace the old element
            // rather than duplicate it; if nothing remains, the result is just the new element.
            CoroutineContext minusKey = acc.minusKey(element.getKey());
            if (minusKey != EmptyCoroutineContext.INSTANCE) {
                ContinuationInterceptor interceptor = minusKey.get(ContinuationInterceptor.Key.INSTANCE);
                if (interceptor == null) {
                    result = new CombinedContext(minusKey, element);
                } else {
                    // The interceptor is taken out and appended after the new element; if it was
                    // the only element left, the result is the new element followed by the
                    // interceptor.
                    CoroutineContext left = minusKey.minusKey(ContinuationInterceptor.Key.INSTANCE);
                    if (left == EmptyCoroutineContext.INSTANCE) {
                        result = new CombinedContext(result, interceptor);
                    } else {
                        result = new CombinedContext(new CombinedContext(left, element), interceptor);
                    }
                }
            }
            return result;
        }
    }

}
