package coroutines;

import coroutines.CoroutineContext.Element;
import coroutines.CoroutineContext.Key;

import rf.l_2;

public abstract class AbstractKey<B extends Element, E extends B> implements Key<E> {
    public final l_2<Element, E> transform;
    public final Key<?> topLevelKey;

    /**
     * Copying the base key's own topLevelKey keeps the chain one step deep: C based on B, which is
     * based on plain key A, gets A.
     */
    public AbstractKey(Key<B> baseKey, l_2<? super Element, ? extends E> safeCast) {
        u2.b_2.e(baseKey, "baseKey");
        Key topLevelKey;
        this.transform = (l_2<Element, E>) (l_2) safeCast;
        // Nested keys share the key at the top of the chain.
        if (baseKey instanceof AbstractKey) {
            topLevelKey = ((AbstractKey) baseKey).topLevelKey;
        } else {
            topLevelKey = baseKey;
        }
        this.topLevelKey = topLevelKey;
    }
}
