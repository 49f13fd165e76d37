package permission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Tells whether the app may draw over other apps, which the floating bubbles need.
 */
public final class OverlayPermissionChecker {

    /**
     * Below API 23 the permission is granted at install time.
     */
    public static boolean isGranted(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
