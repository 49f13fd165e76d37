package coroutines;

import java.io.Serializable;

import coroutines.CoroutineContext.Element;
import coroutines.CoroutineContext.Key;

import rf.p_2;

/**
 * Identity for plus: adding it returns the other side unchanged, and fold returns the initial
 * value without calling the operation.
 */
public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public <E extends Element> E get(Key<E> key) {
        u2.b_2.e(key, "key");
        return null;
    }

    @Override
    public <R> R fold(R initial, p_2<? super R, ? super Element, ? extends R> operation) {
        u2.b_2.e(operation, "operation");
        return initial;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        u2.b_2.e(context, "context");
        return context;
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        u2.b_2.e(key, "key");
        return this;
    }

    @Override
    public int hashCode() {
        // Every empty context hashes to zero.
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
