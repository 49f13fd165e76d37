/*
 * Base for an element that is itself a one-entry context: it stores its key and routes get, fold,
 * plus and minusKey to the static helpers in CoroutineContext.Element.ElementOps. A subclass
 * supplies only the key, through the constructor.
 */
package coroutines;

import coroutines.CoroutineContext.Element;
import coroutines.CoroutineContext.Element.ElementOps;
import coroutines.CoroutineContext.Key;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractElement implements Element {
    private final Key<?> key;

    public AbstractElement(Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return ElementOps.getImpl(this, key);
    }

    @Override
    public Key<?> getKey() {
        return this.key;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return ElementOps.foldImpl(this, initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ElementOps.plusImpl(this, context);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return ElementOps.minusKeyImpl(this, key);
    }
}
