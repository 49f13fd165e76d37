/*
 * Builds sequences from an iterator and flattens mapped sequences of iterables.
 */
package sequences;

import java.util.Iterator;


import kotlin.jvm.internal.Intrinsics;

public class SequencesKt {
    public static final <T> Sequence<T> asSequence(Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "$this$asSequence");
        Sequence<T> sequence = new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                // Every call returns the same iterator, so this sequence can only be walked once.
                return (Iterator<T>) iterator;
            }
        };
        Intrinsics.checkNotNullParameter(sequence, "$this$constrainOnce");
        // The new anonymous sequence is never a ConstrainedOnceSequence, so this always wraps it.
        return !(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence<>(sequence) : sequence;
    }

    public static final <T> Sequence<T> flatten(Sequence<? extends Iterable<? extends T>> sequence) {
        IterableIterator transform = IterableIterator.INSTANCE;
        // The input must be a MappingSequence or the cast throws. Its source and transformer are
        // reused, so map followed by flatten runs as one FlatteningSequence.
        return new FlatteningSequence<>(((MappingSequence) sequence).sequence, ((MappingSequence) sequence).transformer, transform);
    }
}
