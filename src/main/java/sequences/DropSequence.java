/*
 * Lazy sequence that skips the first count elements of another sequence. Calling drop again merges
 * the counts into a single wrapper where it can. Each iterator skips its elements only when
 * hasNext or next is first called, and a source shorter than count just yields nothing.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.Intrinsics;

public final class DropSequence<T> implements Sequence<T>, DroppableSequence<T> {
    public final int count;
    public final Sequence<T> sequence;

    public DropSequence(Sequence<? extends T> sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (Sequence<T>) sequence;
        this.count = count;
        // The fields are assigned before this check, but a negative count still throws, so the
        // object is never returned.
        if (!(count >= 0)) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
        }
    }

    @Override
    public Sequence<T> drop(int n) {
        // For example, count 2 followed by drop(3) gives one DropSequence of 5 over the original
        // source.
        int total = this.count + n;
        // On overflow this sequence is wrapped instead of summing the counts.
        return total < 0 ? new DropSequence(this, n) : new DropSequence(this.sequence, total);
    }

    @Override
    public Iterator<T> iterator() {
        return new DropIterator(this);
    }

    private static final class DropIterator<T> implements Iterator<T>, KMappedMarker {
        public final Iterator<T> iterator;
        public int remaining;

        public DropIterator(DropSequence<T> source) {
            this.iterator = source.sequence.iterator();
            this.remaining = source.count;
        }

        public final void drop() {
            // This stops early on a short source. With one element and count 3, one element is
            // consumed and hasNext then returns false. Once remaining reaches 0, later calls skip
            // nothing.
            while (this.remaining > 0 && this.iterator.hasNext()) {
                this.iterator.next();
                this.remaining--;
            }
        }

        @Override
        public boolean hasNext() {
            drop();
            return this.iterator.hasNext();
        }

        @Override
        public T next() {
            drop();
            return this.iterator.next();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
