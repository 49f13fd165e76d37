/*
 * Sequence that can return a copy of itself with further elements skipped.
 */
package sequences;

public interface DroppableSequence<T> extends Sequence<T> {
    Sequence<T> drop(int count);
}
