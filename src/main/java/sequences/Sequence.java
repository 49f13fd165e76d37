/*
 * Minimal lazy sequence: anything that can hand out an iterator.
 */
package sequences;

import java.util.Iterator;

public interface Sequence<T> {
    Iterator<T> iterator();
}
