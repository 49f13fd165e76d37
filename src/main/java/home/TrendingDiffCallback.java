package home;

import androidx.recyclerview.widget.r_2;

import items.HeaderItem;
import items.HomeItem;
import items.SongItem;

import runtime.Intrinsics;

public final class TrendingDiffCallback {
    public static final r_2.d_2<HomeItem> callback = new r_2.d_2() {
        @Override
        public boolean a(Object oldObj, Object newObj) {
            HomeItem homeItem = (HomeItem) oldObj;
            HomeItem homeItem2 = (HomeItem) newObj;
            return homeItem instanceof SongItem && homeItem2 instanceof SongItem ? homeItem.equals(homeItem2)
                    : homeItem instanceof HeaderItem && homeItem2 instanceof HeaderItem ? Intrinsics.areEqual(((HeaderItem) homeItem).title, ((HeaderItem) homeItem2).title) : true;
        }

        @Override
        public boolean b(Object oldObj, Object newObj) {
            HomeItem homeItem = (HomeItem) oldObj;
            HomeItem homeItem2 = (HomeItem) newObj;
            return homeItem.getKey() == homeItem2.getKey();
        }
    };
}
