/*
 * Lazy sequence that applies transformer to each source element. The transformer runs once per
 * next call and never on hasNext. Each iterator call opens a fresh source iterator, so separate
 * iterations transform the elements again.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class MappingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final Function1<T, R> transformer;

    public MappingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    public Iterator<R> iterator() {
        return new MappingIterator();
    }

    private final class MappingIterator implements Iterator<R>, KMappedMarker {
        public final Iterator<T> sourceIterator = MappingSequence.this.sequence.iterator();

        public R next() {
            // The end of the source is reported by the source iterator's own next.
            return ((Function1<T, R>) transformer).invoke(sourceIterator.next());
        }

        public boolean hasNext() {
            return sourceIterator.hasNext();
        }

        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
