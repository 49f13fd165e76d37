/*
 * Lazy sequence that maps each source element with transformer, turns the result into an inner
 * iterator with the iterator function, and yields the inner elements in order. For example, source
 * [[1, 2], [], [3]] with IterableIterator yields 1, 2 and 3. Empty inner iterators are skipped
 * without producing anything.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.Intrinsics;

public final class FlatteningSequence<T, R, E> implements Sequence<E> {
    public final Function1<R, Iterator<E>> iterator;
    public final Sequence<T> sequence;
    public final Function1<T, R> transformer;

    public FlatteningSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer, Function1<? super R, ? extends Iterator<? extends E>> iterator) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
        this.iterator = (Function1<R, Iterator<E>>) (Function1) iterator;
    }

    @Override
    public Iterator<E> iterator() {
        return new FlatteningIterator();
    }

    private final class FlatteningIterator implements Iterator<E>, KMappedMarker {
        public final Iterator<T> sourceIterator = FlatteningSequence.this.sequence.iterator();
        public Iterator<? extends E> itemIterator = null;

        /**
         * Returns true when itemIterator has an element ready. The current inner iterator is
         * dropped once it is exhausted. Source elements are then pulled until one yields a
         * non-empty inner iterator, and false is returned when the source ends.
         */
        public final boolean advance() {
            Iterator<? extends E> it = this.itemIterator;
            if (it != null && !it.hasNext()) {
                this.itemIterator = null;
            }
            while (this.itemIterator == null) {
                if (!this.sourceIterator.hasNext()) {
                    return false;
                }
                Iterator invoke = (Iterator) FlatteningSequence.this.iterator.invoke(FlatteningSequence.this.transformer.invoke(this.sourceIterator.next()));
                // Empty inner iterators are never stored, so the loop moves on to the next source
                // element.
                if (invoke.hasNext()) {
                    this.itemIterator = invoke;
                    return true;
                }
            }
            // This is reached only when the current inner iterator still has elements, so repeated
            // hasNext calls consume nothing.
            return true;
        }

        public boolean hasNext() {
            return advance();
        }

        @Override
        public E next() {
            if (!advance()) {
                throw new NoSuchElementException();
            }
            Iterator<? extends E> it = this.itemIterator;
            // advance returned true, so itemIterator is non-null here.
            Intrinsics.checkNotNull(it);
            return it.next();
        }

        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
