/*
 * Key that can sit under a base key: it keeps the safeCast function as transform and records a
 * top-level key, which is baseKey itself or, when baseKey is another AbstractKey, that key's own
 * top-level key, so a chain of any depth resolves to one root.
 */
package coroutines;

import coroutines.CoroutineContext.Element;
import coroutines.CoroutineContext.Key;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractKey<B extends Element, E extends B> implements Key<E> {
    public final Function1<Element, E> transform;
    public final Key<?> topLevelKey;

    public AbstractKey(Key<B> baseKey, Function1<? super Element, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Key topLevelKey;
        this.transform = (Function1<Element, E>) (Function1) safeCast;
        // Nested keys share the key at the top of the chain.
        if (baseKey instanceof AbstractKey) {
            topLevelKey = ((AbstractKey) baseKey).topLevelKey;
        } else {
            topLevelKey = baseKey;
        }
        this.topLevelKey = topLevelKey;
    }
}
