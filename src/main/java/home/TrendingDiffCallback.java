/*
 * Diff rules for home rows. Two rows count as the same item when their getKey values compare equal
 * with ==.
 */
package home;

import androidx.recyclerview.widget.DiffUtil;

import items.HeaderItem;
import items.HomeItem;
import items.SongItem;

import kotlin.jvm.internal.Intrinsics;

public final class TrendingDiffCallback {
    public static final DiffUtil.ItemCallback<HomeItem> INSTANCE = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldObj, Object newObj) {
            HomeItem oldItem = (HomeItem) oldObj;
            HomeItem newItem = (HomeItem) newObj;
            // Songs are compared with equals and headers by title, so headers "A" and "B" differ.
            // Any other pair, including mixed types, ads or placeholders, counts as unchanged.
            return oldItem instanceof SongItem && newItem instanceof SongItem ? oldItem.equals(newItem)
                    : oldItem instanceof HeaderItem && newItem instanceof HeaderItem ? Intrinsics.areEqual(((HeaderItem) oldItem).title, ((HeaderItem) newItem).title) : true;
        }

        @Override
        public boolean areItemsTheSame(Object oldObj, Object newObj) {
            HomeItem oldItem = (HomeItem) oldObj;
            HomeItem newItem = (HomeItem) newObj;
            return oldItem.getKey() == newItem.getKey();
        }
    };
}
