/*
 * Builds the placeholder list that HomeViewModel's lazy holds: twenty PlaceholderItem entries, one
 * for each value 0 through 19 of the range, with the index itself unused.
 */
package home;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import kotlin.ranges.RangesKt;

import items.PlaceholderItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Iterator;

public final class PlaceholderFactory extends Lambda implements Function0 {
    public static final PlaceholderFactory INSTANCE = new PlaceholderFactory();

    public PlaceholderFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        IntRange range = RangesKt.until(0, 20);
        // IntRange is not a Collection, so the capacity starts at 10 and the list grows to hold
        // all 20 entries.
        ArrayList placeholders = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            placeholders.add(new PlaceholderItem());
        }
        return placeholders;
    }
}
