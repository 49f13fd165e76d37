/*
 * Helpers that run or wrap sequences. toList walks the sequence once, eagerly, and map only wraps
 * it. The class inherits the static helpers of SequencesKt as well.
 */
package sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

public class SequenceOps extends SequencesKt {
    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator<? extends T> it = sequence.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            arrayList.add(next);
        }
        // Turns the list into a read-only form, which may be a compact one for zero or one
        // element.
        return CollectionsKt.optimizeReadOnlyList(arrayList);
    }

    public static final <T, R> Sequence<R> map(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        return new MappingSequence<>(sequence, transform);
    }
}
