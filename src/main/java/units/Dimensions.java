package units;

import android.util.TypedValue;

import application.AppContext;

/**
 * Converts density-independent pixels to pixels of this device.
 */
public final class Dimensions {
    public static float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppContext.get().getResources().getDisplayMetrics());
    }
}
