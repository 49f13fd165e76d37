/*
 * Function that returns the iterator of an Iterable. flatten uses it to get the inner iterator for
 * each element. A null argument throws.
 */
package sequences;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class IterableIterator extends Lambda implements Function1 {
    public static final IterableIterator INSTANCE = new IterableIterator();

    public IterableIterator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Iterable iterable = (Iterable) obj;
        Intrinsics.checkNotNullParameter(iterable, "it");
        return iterable.iterator();
    }
}
