/*
 * A RecyclerView adapter for the home list of HomeItem values, which are diffed with
 * TrendingDiffCallback. Each item's own getViewType picks the holder built in onCreateViewHolder,
 * and onBindViewHolder fills the holder according to its class. Song rows get a title, an artist,
 * a thumbnail and a click listener. Header rows get their text, and banner ad holders get only a
 * null check.
 */
package homelist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ad.nativeview.BannerAdViewHolder;
import ad.nativeview.TitleLineViewHolder;
import ad.nativeview.TrendingSongViewHolder;

import adapters.DifferAdapter;

import com.draritix.universe.ui.common.BaseViewHolder;

import history.ui.PlaceholderViewHolder;

import home.TrendingDiffCallback;

import items.AdItem;
import items.HomeItem;
import items.HeaderItem;
import items.SongItem;

import sd.SongClickListener;

import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;

import song.storage.SongMetadata;

import view.ResultCardBinding;

public final class HomeAdapter extends DifferAdapter<HomeItem> {
    public HomeAdapter() {
        super(TrendingDiffCallback.INSTANCE);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the item itself, so a new item kind must return a value that
        // onCreateViewHolder maps.
        return getCurrentList().get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The mapping is 0 banner ad, 1 title line, 2 trending song row in a TrendingSongViewHolder,
        // and 3 empty-song placeholder. Any other value gets a blank View.
        return viewType != 0 ? viewType != 1 ? viewType != 2 ? viewType != 3 ? new BaseViewHolder(new View(parent.getContext())) : new PlaceholderViewHolder(inflateView(parent, com.draritix.tiktok.tikmatch.R.layout.item_home_empty_song), 1) : new TrendingSongViewHolder(inflateView(parent, com.draritix.tiktok.tikmatch.R.layout.item_home_trending_song)) : new TitleLineViewHolder(inflateView(parent, com.draritix.tiktok.tikmatch.R.layout.item_home_title_line)) : new BannerAdViewHolder((ViewGroup) inflateView(parent, com.draritix.tiktok.tikmatch.R.layout.item_home_banner_ad));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        HomeItem item = getCurrentList().get(position);
        // Binding casts the item by holder type. An item must report the type of its own class (2
        // SongItem, 1 HeaderItem, 0 AdItem), or the cast fails.
        if (holder instanceof TrendingSongViewHolder) {
            TrendingSongViewHolder songHolder = (TrendingSongViewHolder) holder;
            SongItem trendingItem = (SongItem) item;
            Intrinsics.checkNotNullParameter(trendingItem, "model");
            SongMetadata songMetadata = trendingItem.song;
            ResultCardBinding binding = songHolder.getBinding();
            binding.titleView.setText(songMetadata.getTitle());
            binding.subtitleView.setText(songMetadata.getArtist());
            // Glide shows the placeholder drawable until the thumbnail loads, and into() on a
            // recycled view replaces that view's earlier request.
            Glide.with(binding.icon).load(songMetadata.getArtThumbUrl()).placeholder(com.draritix.tiktok.tikmatch.R.drawable.image_placeholder_light).into(binding.icon);
            // A new listener is set on each bind, so a click opens this position's song and not
            // the one a recycled holder showed before.
            songHolder.rootView.setOnClickListener(new SongClickListener(songHolder, songMetadata));
            return;
        }
        if (holder instanceof TitleLineViewHolder) {
            TitleLineViewHolder titleHolder = (TitleLineViewHolder) holder;
            HeaderItem titleItem = (HeaderItem) item;
            Intrinsics.checkNotNullParameter(titleItem, "model");
            ((TextView) titleHolder.rootView).setText(titleItem.title);
            return;
        }
        // PlaceholderViewHolder and the blank holder match no branch, so nothing is bound to them.
        if (holder instanceof BannerAdViewHolder) {
            // Only the null check runs here; no ad content is set on the holder in this method.
            Intrinsics.checkNotNullParameter((AdItem) item, "model");
        }
    }
}
