package home;

import androidx.recyclerview.widget.DiffUtil;

import items.HeaderItem;
import items.HomeItem;
import items.SongItem;

import kotlin.jvm.internal.Intrinsics;

public final class TrendingDiffCallback {
    public static final DiffUtil.ItemCallback<HomeItem> callback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldObj, Object newObj) {
            HomeItem homeItem = (HomeItem) oldObj;
            HomeItem homeItem2 = (HomeItem) newObj;
            return homeItem instanceof SongItem && homeItem2 instanceof SongItem ? homeItem.equals(homeItem2)
                    : homeItem instanceof HeaderItem && homeItem2 instanceof HeaderItem ? Intrinsics.areEqual(((HeaderItem) homeItem).title, ((HeaderItem) homeItem2).title) : true;
        }

        @Override
        public boolean areItemsTheSame(Object oldObj, Object newObj) {
            HomeItem homeItem = (HomeItem) oldObj;
            HomeItem homeItem2 = (HomeItem) newObj;
            return homeItem.getKey() == homeItem2.getKey();
        }
    };
    public static final DiffUtil.ItemCallback<HomeItem> INSTANCE = callback;
}
