/*
 * Builds insertion-ordered maps from Kotlin Pair values, from varargs or from an iterable, and
 * copies a map into a new mutable LinkedHashMap. Empty input yields Kotlin's shared read-only
 * empty map instead of a new instance, so callers must not mutate the result of an empty call.
 */
package app.collections;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.AdUtils;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public class MapsKt {
    public static final Map mapOf(Pair... pairArr) {
        Map map;
        if (pairArr.length > 0) {
            map = new LinkedHashMap(AdUtils.expandCapacity(pairArr.length));
            for (Pair pair : pairArr) {
                // Duplicate keys overwrite: the last pair's value wins, while the key keeps the
                // position of its first occurrence.
                map.put(pair.getFirst(), pair.getSecond());
            }
        } else {
            map = kotlin.collections.MapsKt.emptyMap();
        }
        return map;
    }

    public static final <K, V, M extends Map<? super K, ? super V>> M putAllPairs(Iterable<? extends Pair<? extends K, ? extends V>> iterable, M destination) {
        for (Pair<? extends K, ? extends V> pair : iterable) {
            destination.put(pair.getFirst(), pair.getSecond());
        }
        return destination;
    }

    public static final <K, V> Map<K, V> toMap(Iterable<? extends Pair<? extends K, ? extends V>> iterable) {
        if (!(iterable instanceof Collection)) {
            // A plain Iterable has no size up front, so it fills a default-sized LinkedHashMap.
            return putAllPairs(iterable, new LinkedHashMap<>());
        }
        Collection collection = (Collection) iterable;
        int size = collection.size();
        Map map;
        if (size == 0) {
            map = kotlin.collections.MapsKt.emptyMap();
        } else if (size != 1) {
            map = new LinkedHashMap(AdUtils.expandCapacity(collection.size()));
            putAllPairs(iterable, map);
        } else {
            map = AdUtils.pairToMap((Pair) collection.iterator().next());
        }
        return map;
    }

    public static final <K, V> Map<K, V> toMutableMap(Map<? extends K, ? extends V> map) {
        Intrinsics.checkNotNullParameter(map, "$this$toMutableMap");
        // Copies the entries into a fresh LinkedHashMap, so later changes to the result leave the
        // source map untouched; entry order follows the source's iteration order.
        return new LinkedHashMap(map);
    }
}
