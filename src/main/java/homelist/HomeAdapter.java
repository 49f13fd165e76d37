package homelist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ad.nativeview.BannerAdViewHolder;
import ad.nativeview.BasicViewHolder;
import ad.nativeview.NativeAdViewHolder;

import adapters.DifferAdapter;

import com.draritix.universe.ui.common.BaseViewHolder;

import history.ui.PlaceholderViewHolder;

import home.TrendingDiffCallback;

import homeitems.BannerAdItem;
import homeitems.HomeItem;
import homeitems.TitleItem;
import homeitems.TrendingSongItem;

import sd.SongClickListener;

import o3.h_2;

import song.storage.SongMetadata;

import view.ErrorCardBinding;

/**
 * Home list adapter whose view type comes from each item's getViewType.
 */
public final class HomeAdapter extends DifferAdapter<HomeItem> {
    public HomeAdapter() {
        super(TrendingDiffCallback.INSTANCE);
    }

    @Override
    public int getItemViewType(int position) {
        return ((HomeItem) getCurrentList().get(position)).getViewType();
    }

    @Override
    public RecyclerView.a0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        u2.b_2.e(parent, "parent");
        // The mapping is 0 banner ad, 1 title line, 2 trending song row in a NativeAdViewHolder,
        // and 3 empty-song placeholder. Any other value gets a blank View.
        return viewType != 0 ? viewType != 1 ? viewType != 2 ? viewType != 3 ? new BaseViewHolder(new View(parent.getContext())) : new PlaceholderViewHolder(inflateView(parent, com.draritix.tiktok.tikmatch.R.layout.item_home_empty_song), 1) : new NativeAdViewHolder(inflateView(parent, com.draritix.tiktok.tikmatch.R.layout.item_home_trending_song)) : new BasicViewHolder(inflateView(parent, com.draritix.tiktok.tikmatch.R.layout.item_home_title_line)) : new BannerAdViewHolder((ViewGroup) inflateView(parent, com.draritix.tiktok.tikmatch.R.layout.item_home_banner_ad));
    }

    @Override
    public void onBindViewHolder(RecyclerView.a0_2 holder, int position) {
        u2.b_2.e(holder, "holder");
        HomeItem item = (HomeItem) getCurrentList().get(position);
        // Binding casts the item by holder type. An item must report the type of its own class (2
        // TrendingSongItem, 1 TitleItem, 0 BannerAdItem), or the cast fails.
        if (holder instanceof NativeAdViewHolder) {
            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
            TrendingSongItem trendingItem = (TrendingSongItem) item;
            u2.b_2.e(trendingItem, "model");
            SongMetadata songMetadata = trendingItem.song;
            ErrorCardBinding errorCardBinding = (ErrorCardBinding) nativeAdViewHolder.binding.getValue();
            errorCardBinding.titleView.setText(songMetadata.getTitle());
            errorCardBinding.subtitleView.setText(songMetadata.getArtist());
            ((h_2) o3.c_2.d(errorCardBinding.icon).p(songMetadata.getArtThumbUrl()).o(com.draritix.tiktok.tikmatch.R.drawable.image_placeholder_light)).F(errorCardBinding.icon);
            // The whole row handles the click for this song.
            nativeAdViewHolder.rootView.setOnClickListener(new SongClickListener(nativeAdViewHolder, songMetadata));
            return;
        }
        if (holder instanceof BasicViewHolder) {
            BasicViewHolder basicViewHolder = (BasicViewHolder) holder;
            TitleItem titleItem = (TitleItem) item;
            u2.b_2.e(titleItem, "model");
            ((TextView) basicViewHolder.rootView).setText(titleItem.title);
            return;
        }
        // Only the item type is checked here. Placeholder and blank holders are not bound at all.
        if (holder instanceof BannerAdViewHolder) {
            BannerAdViewHolder bannerHolder = (BannerAdViewHolder) holder;
            u2.b_2.e((BannerAdItem) item, "model");
        }
    }
}
