package ad.cache;

import application.AppContext;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads one native ad for a unit id and hands it to the callback, or null when none loaded.
 */
public final class AdLoader {
    public static void loadAd(String unitId, Function1<? super u7.b_2, Unit> callback) {
        new com.google.android.gms.ads.AdLoader.Builder(AppContext.get(), unitId)
                .forNativeAd(ad -> callback.invoke((u7.b_2) ad))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        callback.invoke(null);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
