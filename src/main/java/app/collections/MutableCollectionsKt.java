/*
 * Filters lists in place and adds iterables to collections. removeAllMatching deletes every
 * element the predicate accepts, using iterator removal for sequential lists and index-based
 * compaction for RandomAccess lists; addAllTo appends an iterable and reports whether the target
 * changed.
 */
package app.collections;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableIterable;

import kotlin.jvm.internal.TypeIntrinsics;

public class MutableCollectionsKt {
    public static final <T> boolean removeAllMatching(List<T> list, Function1<? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(list, "$this$removeAll");
        int readIndex = 0;
        boolean modified = false;
        int writeIndex = 0;
        if (!(list instanceof RandomAccess)) {
            // Kotlin read-only collections carry the mapped marker without the mutable one; they
            // are rejected with ClassCastException before any element is tested.
            if (list instanceof KMappedMarker && !(list instanceof KMutableIterable)) {
                TypeIntrinsics.throwCce(list, "kotlin.collections.MutableIterable");
                throw null;
            }
            Iterator<T> it = list.iterator();
            while (it.hasNext()) {
                if (predicate.invoke(it.next()).booleanValue()) {
                    it.remove();
                    modified = true;
                }
            }
            return modified;
        }
        int lastIndex = CollectionsKt.getLastIndex(list);
        if (lastIndex >= 0) {
            // Compaction pass: each element the predicate rejects is copied down to writeIndex,
            // keeping order, so [1,2,3,4] with evens removed becomes [1,3,3,4] with writeIndex 2.
            while (true) {
                T element = list.get(readIndex);
                if (!predicate.invoke(element).booleanValue()) {
                    if (writeIndex != readIndex) {
                        list.set(writeIndex, element);
                    }
                    writeIndex++;
                }
                if (readIndex == lastIndex) {
                    break;
                }
                readIndex++;
            }
        }
        // Tail cleanup removes from the last index down to writeIndex so no element has to shift;
        // [1,3,3,4] loses index 3 then 2, giving [1,3]. An empty list, or one with no matches,
        // leaves writeIndex equal to size and returns false.
        if (writeIndex < list.size()) {
            int removeIndex = CollectionsKt.getLastIndex(list);
            if (removeIndex >= writeIndex) {
                while (true) {
                    list.remove(removeIndex);
                    if (removeIndex == writeIndex) {
                        break;
                    }
                    removeIndex--;
                }
            }
            return true;
        }
        return false;
    }

    public static final <T> boolean addAllTo(Collection<? super T> collection, Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "elements");
        // Collection arguments go through a single addAll call; other iterables are added one by
        // one, returning true if any add changed the target.
        if (iterable instanceof Collection) {
            return collection.addAll((Collection) iterable);
        }
        boolean changed = false;
        Iterator<? extends T> it = iterable.iterator();
        while (it.hasNext()) {
            if (collection.add(it.next())) {
                changed = true;
            }
        }
        return changed;
    }
}
