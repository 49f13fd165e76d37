/*
 * Callback that receives whether a native ad finished loading for a history banner row. If the
 * device is online and the load succeeded, the ad view replaces the holder's contents, another ad
 * for the history slot is preloaded and a first-bind event is logged. If the load failed, banner
 * items are dropped from the view model's history list so the row goes away. Offline, neither
 * branch runs.
 */
package history.ui;

import com.draritix.ads.admob.adview.AdmobNativeAdView;
import com.draritix.tiktok.tikmatch.R;

import ad.cache.AdCache;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import app.collections.MutableCollectionsKt;

import app.history.HistoryViewModel;
import viewmodel.HistoryFilters;

import analytics.Analytics;

import helpers.StringResolver;

import kotlin.Unit;

import device.ConnectivityUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import views.ViewAnimations;

import app.history.items.HistoryItem;

import java.util.List;

public final class NativeAdBinder extends Lambda implements Function1 {
    public final HistoryBannerHolder viewHolder;
    public final AdmobNativeAdView adView;

    public NativeAdBinder(HistoryBannerHolder holder, AdmobNativeAdView adView) {
        super(1);
        viewHolder = holder;
        this.adView = adView;
    }

    @Override
    public Object invoke(Object loadedArg) {
        boolean loaded = (Boolean) loadedArg;
        // The connectivity check wraps both branches, so a failed load while offline leaves the
        // banner entry in the list.
        if (ConnectivityUtils.isConnected(viewHolder.parent.getContext())) {
            if (loaded) {
                // Clearing the container first keeps the ad as its only child even if this
                // callback runs more than once.
                viewHolder.parent.removeAllViews();
                viewHolder.parent.addView(adView);
                AdCache.INSTANCE.preload(CollectionsKt.listOf(StringResolver.resolve(R.string.admob_history_n_id)));
                Analytics.logEvent("ad_history_first_bind", MapsKt.emptyMap());
            } else {
                // On false, drops the entries matching HistoryFilters.IS_BANNER.
                HistoryViewModel viewModel = viewHolder.getViewModel();
                List<HistoryItem> value = viewModel.historyLive.getValue();
                // Works on a mutable copy and assigns it back, so the LiveData gets a new list. A
                // null current value skips the update entirely.
                List mutable = value == null ? null : CollectionsKt.toMutableList(value);
                if (mutable != null) {
                    CollectionsKt.removeAll(mutable, HistoryFilters.IS_BANNER);
                    viewModel.historyLive.setValue(mutable);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
