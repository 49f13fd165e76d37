package app.partner;

import application.AppContext;
import helper.PermissionHelper;
import permission.OverlayPermissionChecker;

/**
 * Utility class that validates whether the app has been granted necessary permissions.
 * Includes caching logic to reduce the frequency of expensive permission checks.
 *
 * 权限状态检测类（带缓存）
 */
public final class AppUsageChecker {

    /**
     * Cached state indicating whether required permissions are granted.
     */
    public boolean isPermissionGranted;

    /**
     * Timestamp of the last permission check.
     */
    public long lastCheckTime;

    /**
     * Re-checks the overlay and usage-access permissions when the cached result is older
     * than 5 minutes.
     */
    public final void refresh() {
        // 300_000 ms is 5 minutes, and lastCheckTime starts at 0, so the first call always checks.
        // The timestamp is set before the checks, so a throwing check still blocks retries for 5
        // minutes.
        if (System.currentTimeMillis() - lastCheckTime > 300_000L) {
            lastCheckTime = System.currentTimeMillis();
            boolean overlay = OverlayPermissionChecker.isGranted(AppContext.get());
            boolean usage = PermissionHelper.hasUsageAccess();
            isPermissionGranted = overlay && usage;
        }
    }

}
