package ad.nativeview;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.draritix.tiktok.tikmatch.R;
import com.draritix.tiktok.tikmatch.util.ContextUtils;

import ads.AdMergeLoader;
import ads.AdResult;
import ads2.NativeAdLayout;
import helpers.StringResolver;
import home.AdItemFilter;
import home.HomeViewModel;
import items.HomeItem;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * The home list's banner-ad row: loads through an AdMergeLoader and, on the first ad, shows it in a
 * NativeAdLayout that keeps it fresh. When no ad comes, the ad row is removed from the home list.
 */
public final class BannerAdViewHolder extends RecyclerView.ViewHolder implements AdMergeLoader.AdMergeListener {
    public final ViewGroup parent;
    public final AdMergeLoader adLoader;

    public BannerAdViewHolder(ViewGroup parent) {
        super(parent);
        this.parent = parent;
        this.adLoader = new AdMergeLoader(StringResolver.resolve(R.string.admob_home_high_n_id), StringResolver.resolve(R.string.admob_home_mid_n_id),
                CollectionsKt.listOf(StringResolver.resolve(R.string.admob_home_n_id)));
        adLoader.listener = this;
        adLoader.loadAdmobAd();
    }

    @Override
    public void onAdLoaded(AdResult adResult) {
        parent.removeAllViews();
        // The layout makes itself the loader's listener from here on.
        parent.addView(new NativeAdLayout(parent.getContext(), adLoader, R.layout.ad_home_native, adResult.admobAd));
    }

    @Override
    public void onNoAd() {
        HomeViewModel viewModel = new ViewModelProvider((FragmentActivity) ContextUtils.getActivity(parent)).get(HomeViewModel.class);
        List<HomeItem> items = viewModel.trendingLiveData.getValue();
        if (items != null) {
            List<HomeItem> mutable = CollectionsKt.toMutableList(items);
            CollectionsKt.removeAll(mutable, AdItemFilter.INSTANCE);
            viewModel.trendingLiveData.setValue(mutable);
        }
    }
}
