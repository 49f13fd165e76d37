/*
 * Records one unit's answer in the owner's loadedAds and then decides, on the UI scope, whether to
 * report no ad, dispatch an ad, or wait. A high-unit ad goes out at once. Otherwise nothing is
 * chosen until every id has answered. After that the mid ad wins, or else the first successful id
 * in filteredIds order. LoadCallback creates one job per answer, and all jobs share the owner's
 * loadedAds and dispatched.
 */
package ads;

import analytics.Analytics;

import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.draritix.ads.admob.AdMergeLoader$dispatchAd$1", f = "AdMergeLoader.kt", l = {}, m = "invokeSuspend")
public final class DispatchAdJob extends SuspendLambda implements Function1<Object, Object> {
    public final u7.b_2 ad;
    public final AdMergeLoader owner;
    public final String unitId;

    public DispatchAdJob(AdMergeLoader adMergeLoader, String unitId, u7.b_2 ad, Continuation continuation) {
        super(1, continuation);
        this.owner = adMergeLoader;
        this.unitId = unitId;
        this.ad = ad;
    }

    @Override
    public final Object invoke(Object continuation) {
        // Makes a new job for the same owner, unit and ad and runs its body right away.
        return new DispatchAdJob(this.owner, this.unitId, this.ad, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // A null ad is stored too, so the unit counts as answered in isAllLoaded.
        this.owner.loadedAds.put(this.unitId, this.ad);
        Map<String, u7.b_2> successfulAds = new LinkedHashMap<>();
        for (Map.Entry<String, u7.b_2> entry : this.owner.loadedAds.entrySet()) {
            if (entry.getValue() != null) {
                successfulAds.put(entry.getKey(), entry.getValue());
            }
        }
        // every unit has answered, but none of them delivered an ad
        boolean noAd = successfulAds.isEmpty() && this.owner.isAllLoaded();
        AdMergeLoader loader = this.owner;
        if (noAd) {
            AdMergeLoader.AdMergeListener adMergeListener = loader.listener;
            if (adMergeListener != null) {
                adMergeListener.onNoAd();
            }
            Analytics.logEvent("ad_empty", kotlin.collections.MapsKt.emptyMap());
        } else {
            // Once an ad has gone out, later answers are only recorded.
            if (loader.dispatched) {
                return Unit.INSTANCE;
            }
            // Dispatched even while other units are still pending.
            u7.b_2 highAd = loader.loadedAds.get(loader.highUnitId);
            if (highAd != null) {
                AdMergeLoader.dispatch(loader, loader.highUnitId, highAd);
                Analytics.logEvent("ad_admob_high_catch", kotlin.collections.MapsKt.mapOf(new Pair<>("unitId", loader.highUnitId)));
            } else {
                // Without a high ad, the job waits for the last answer, because the high ad may
                // still arrive and would take precedence.
                if (!loader.isAllLoaded()) {
                    return Unit.INSTANCE;
                }
                // Example: filteredIds [h, m, a], answers a with an ad, then m and h null. The
                // first two jobs return here; the third finds mid null and falls through to the
                // list, which picks a.
                u7.b_2 midAd = loader.loadedAds.get(loader.midUnitId);
                if (midAd != null) {
                    Analytics.logEvent("ad_admob_mid_catch", kotlin.collections.MapsKt.mapOf(new Pair<>("unitId", loader.midUnitId)));
                    AdMergeLoader.dispatch(loader, loader.midUnitId, midAd);
                } else {
                    // Walks filteredIds rather than loadedAds, so the earliest-listed id with an
                    // ad wins, not the first to answer.
                    ArrayList<AdResult> results = new ArrayList<>();
                    for (String id : loader.filteredIds) {
                        u7.b_2 loadedAd = loader.loadedAds.get(id);
                        AdResult adResult = loadedAd == null ? null : new AdResult(id, loadedAd);
                        if (adResult != null) {
                            results.add(adResult);
                        }
                    }
                    AdResult firstResult = kotlin.collections.CollectionsKt.firstOrNull(results);
                    if (firstResult == null) {
                        return Unit.INSTANCE;
                    }
                    Analytics.logEvent("ad_admob_low_catch", kotlin.collections.MapsKt.mapOf(new Pair<>("unitId", firstResult.id)));
                    AdMergeLoader.dispatch(loader, firstResult.id, firstResult.admobAd);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
