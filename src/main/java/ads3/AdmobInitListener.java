/*
 * Status callback that sets Ads.initialized and then starts AdmobInitFinishTask in the UI scope.
 */
package ads3;

import m7.b_2;
import m7.c_2;

import kotlin.jvm.internal.Intrinsics;

import app.utils.CoroutineScopeUtilsKt;

public final class AdmobInitListener implements c_2 {
    public static final AdmobInitListener INSTANCE = new AdmobInitListener();

    @Override
    public final void a(b_2 status) {
        // The flag is set before the null check on status, so it stays true even if that check
        // throws.
        Ads.initialized = true;
        Intrinsics.checkNotNullExpressionValue(status, "status");
        Intrinsics.stringPlus("dispatchAdmobInitListener:", status.l());
        CoroutineScopeUtilsKt.uiScope(new AdmobInitFinishTask(null));
    }
}
