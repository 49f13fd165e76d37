package app.preferences.tasks;

import app.ads.AdUtils;
import coroutines.Continuation;

public final class FlowUtils {

    /**
     * Suspends until the data store emits, then completes with the value that PremiumTempFlow
     * derives from it.
     */
    public static final Object awaitBoolean(Continuation<? super Boolean> continuation) {
        PremiumTempFlow flow = new PremiumTempFlow(PreferenceUtilsKt.dataStore.getData());
        return AdUtils.first(flow, continuation);
    }
}
