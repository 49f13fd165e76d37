package ads3;

import android.content.Context;

import app.utils.CoroutineScopeUtilsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared ad state; AdmobInitListener sets initialized when its callback runs.
 */
public final class Ads {
    public static boolean initialized;
    public static final Ads INSTANCE = new Ads();
    public static final List<AdConfig> adConfigs = new ArrayList();

    /**
     * Starts the ads SDK off the main thread (AdsInitTask); deviceIds are the test devices, comma-separated.
     */
    public static void init(Context context, String deviceIds) {
        CoroutineScopeUtilsKt.ioScope(new AdsInitTask(context, deviceIds, null));
    }

}
