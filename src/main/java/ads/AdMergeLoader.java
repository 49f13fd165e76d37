/*
 * Loads ads for a high unit, a mid unit and a list of further unit ids, and picks which ad to hand
 * to the listener. The constructor builds filteredIds without empty ids and registers a local
 * broadcast receiver, so each init-finished broadcast calls loadAdmobAd. Each round clears the
 * previous answers, then an IO-scope task serves every id either from AdCache or through AdLoader.
 * Each answer passes through LoadCallback to a DispatchAdJob on the UI scope, which records it and
 * chooses the winner. loadedAds and dispatched are the state that a round and its answers share.
 */
package ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ad.cache.AdCache;
import ad.cache.AdLoader;
import ad.cache.CachedAd;

import ads3.Ads;

import analytics.Analytics;

import application.AppContext;

import app.utils.CoroutineScopeUtilsKt;

import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

public final class AdMergeLoader {
    /**
     * An ad for this unit is dispatched as soon as it arrives, without waiting for the other
     * units.
     */
    public final String highUnitId;
    /**
     * This unit's ad wins only after every id has answered and the high unit has no ad.
     */
    public final String midUnitId;
    public final List<String> unitIds;
    public AdMergeListener listener;
    /**
     * Holds high, then mid, then unitIds, with empty strings dropped; this order decides the
     * fallback pick, and its size is what isAllLoaded waits for. isAllLoaded needs distinct ids:
     * if mid equals high, three ids give at most two map entries.
     */
    public List<String> filteredIds;
    /**
     * Holds the answers of the current round, keyed by unit id. A failed load is stored as a null
     * value, so the size counts answered units, not successful ones.
     */
    public final Map<String, u7.b_2> loadedAds;
    /**
     * Once set, DispatchAdJob only records later answers of the round and dispatches none of them.
     */
    public boolean dispatched;
    public final InitReceiver initReceiver;

    public AdMergeLoader(String highUnitId, String midUnitId, List<String> unitIds) {
        this.highUnitId = highUnitId;
        this.midUnitId = midUnitId;
        this.unitIds = unitIds;
        // For example, high "h", mid "" and unitIds ["a"] give allIds ["h", "", "a"] and
        // filteredIds ["h", "a"].
        List<String> allIds = kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf(highUnitId, midUnitId), unitIds);
        ArrayList<String> nonEmptyIds = new ArrayList<>();
        for (String id : allIds) {
            if (id.length() > 0) {
                nonEmptyIds.add(id);
            }
        }
        this.filteredIds = nonEmptyIds;
        this.loadedAds = new LinkedHashMap<>();
        this.initReceiver = new InitReceiver();
        LocalBroadcastManager.getInstance(AppContext.get()).registerReceiver(initReceiver, new IntentFilter("admob_init_finish_action"));
    }

    /**
     * Counts failures as answers. With filteredIds empty this is true from the start.
     */
    public final boolean isAllLoaded() {
        return this.loadedAds.size() == this.filteredIds.size();
    }

    public final void loadAdmobAd() {
        // Before init nothing is loaded; the InitReceiver starts the round when the init broadcast
        // arrives.
        if (!Ads.initialized) {
            return;
        }
        // A new round starts with no results, so only its own answers count toward it.
        this.dispatched = false;
        this.loadedAds.clear();
        CoroutineScopeUtilsKt.ioScope(new LoadAdmobTask(null));
    }

    /**
     * dispatched is set even when no listener is attached, so the round's ad counts as handed out
     * either way.
     */
    public static final void dispatch(AdMergeLoader loader, String unitId, u7.b_2 ad) {
        AdMergeListener adMergeListener = loader.listener;
        if (adMergeListener != null) {
            adMergeListener.onAdLoaded(new AdResult(unitId, ad));
        }
        loader.dispatched = true;
    }

    @DebugMetadata(c = "com.draritix.ads.admob.AdMergeLoader$loadAdmobAd$1", f = "AdMergeLoader.kt", l = {}, m = "invokeSuspend")
    public final class LoadAdmobTask extends SuspendLambda implements Function1<Object, Object> {
        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            AdMergeLoader loader = AdMergeLoader.this;
            // Each id gets its own callback bound to it, so the answer is recorded under the id
            // that produced it.
            for (String id : loader.filteredIds) {
                LoadCallback loadCallback = new LoadCallback(loader, id);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadCallback, "callback");
                // remove takes the entry out whether fresh or stale, so a cached ad is reused at
                // most once and a stale one is discarded.
                CachedAd cached = AdCache.cache.remove(id);
                u7.b_2 cachedAd = null;
                // a cached ad is only reused within ten minutes of loading
                if (cached != null && System.currentTimeMillis() - cached.loadTime <= 600000L) {
                    cachedAd = cached.ad;
                }
                if (cachedAd != null) {
                    Analytics.logEvent("ad_get_cache", kotlin.collections.MapsKt.mapOf(new Pair<>("unitId", id)));
                    // A cache hit answers through the same callback as a network load, so
                    // DispatchAdJob treats both alike.
                    loadCallback.invoke(cachedAd);
                } else {
                    AdLoader.loadAd(id, loadCallback);
                }
            }
            return Unit.INSTANCE;
        }

        public LoadAdmobTask(Continuation continuation) {
            super(1, continuation);
        }

        @Override
        public final Object invoke(Object continuation) {
            // Builds a fresh task and runs its body at once, on whatever thread the IO scope uses.
            LoadAdmobTask task = AdMergeLoader.this.new LoadAdmobTask((Continuation) continuation);
            task.invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        }
    }

    public final class InitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            // Every received broadcast starts a new round.
            AdMergeLoader.this.loadAdmobAd();
        }
    }

    /**
     * onNoAd is called when every unit has answered and none delivered an ad.
     */
    public interface AdMergeListener {
        void onAdLoaded(AdResult adResult);

        void onNoAd();
    }
}
