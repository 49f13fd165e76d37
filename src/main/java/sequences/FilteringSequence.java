/*
 * Lazy sequence that yields, in source order, the elements whose predicate result equals sendWhen.
 * With sendWhen false it yields the elements that fail the predicate. Each iterator looks ahead by
 * at most one element, and it caches that element between hasNext and next.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilteringSequence<T> implements Sequence<T> {
    public final Function1<T, Boolean> predicate;
    public final Sequence<T> sequence;
    public final boolean sendWhen;

    public FilteringSequence(Sequence<? extends T> sequence, boolean sendWhen, Function1<? super T, Boolean> predicate) {
        this.sequence = (Sequence<T>) sequence;
        this.sendWhen = sendWhen;
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    @Override
    public Iterator<T> iterator() {
        return new FilteringIterator();
    }

    private final class FilteringIterator implements Iterator<T>, KMappedMarker {
        public T nextItem;
        public final Iterator<T> iterator = FilteringSequence.this.sequence.iterator();

        // -1: not computed yet, 0: no more items, 1: nextItem holds the next match
        public int state = -1;

        /**
         * Pulls source elements until one matches or the source runs out, invoking the predicate
         * exactly once per element pulled. For example, with source [1, 2, 3], an even-number
         * predicate and sendWhen true, the first call consumes 1 and 2, and sets nextItem to 2.
         */
        public final void calcNext() {
            int nextState;
            while (true) {
                if (!iterator.hasNext()) {
                    nextState = 0;
                    break;
                }
                T next = iterator.next();
                if (((Boolean) predicate.invoke(next)).booleanValue() == sendWhen) {
                    nextItem = next;
                    nextState = 1;
                    break;
                }
            }
            state = nextState;
        }

        public boolean hasNext() {
            // Repeated hasNext calls do not pull more elements, because the state stays 1 until
            // next consumes the item. A state of 0 is final, so the source is not asked again
            // after it ends.
            if (state == -1) {
                calcNext();
            }
            return state == 1;
        }

        @Override
        public T next() {
            if (state == -1) {
                calcNext();
            }
            if (state != 0) {
                T result = nextItem;
                // The state goes back to -1 so the following call pulls a fresh element, and
                // nextItem is cleared.
                nextItem = null;
                state = -1;
                return result;
            }
            throw new NoSuchElementException();
        }

        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
