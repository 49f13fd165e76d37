/*
 * Adapts a Sequence to Iterable so it works in for-each loops, and each iterator call delegates.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class SequenceIterable implements Iterable<Object>, KMappedMarker {
    public final Sequence sequence;

    public SequenceIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    public Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
