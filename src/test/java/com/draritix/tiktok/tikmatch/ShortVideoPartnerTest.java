/*
 * Robolectric tests of the short-video partner screen and of the watcher that shows the floating
 * bubble while a chosen partner app is in the foreground. Permissions are set on shadows:
 * grantUsageAccess sets the usage-stats app op, ShadowSettings sets the overlay permission, and
 * onTop records a recent usage entry so the named package counts as the top app. letTheWatcherRun
 * grants both permissions, turns the bubble setting off and resets
 * ScreenState.usageChecker.lastCheckTime. stored reads a partner's saved choice through the
 * suspend preference call. The tests cover the permission dialog, a choice surviving a new screen,
 * the bubble showing and hiding, and repeated screen off and on events.
 */
package com.draritix.tiktok.tikmatch;

import static com.draritix.tiktok.tikmatch.Background.bubbleWindow;
import static com.draritix.tiktok.tikmatch.Background.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import androidx.appcompat.widget.SwitchCompat;

import com.draritix.tiktok.tikmatch.manager.AppLifeCycleObserver;
import com.draritix.tiktok.tikmatch.page.videopartner.ShortVideoPartnerSettingsActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import app.partner.ScreenState;
import app.partner.ScreenStateReceiver;
import app.partner.ui.ShortVideoPartnerPermissionDialog;
import app.preferences.tasks.BubblePrefs;
import app.preferences.tasks.PreferenceUtilsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The short-video partner screen and the partner watcher. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoPartnerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets the usage-stats op for this app's uid and package, with MODE_IGNORED for refused
     * access.
     */
    private void grantUsageAccess(boolean granted) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    // Both permissions granted and the floating bubble setting off: the watcher runs.
    private void letTheWatcherRun() {
        ShadowSettings.setCanDrawOverlays(true);
        grantUsageAccess(true);
        BubblePrefs.prefs.edit().putBoolean(app.getString(R.string.key_enable_floating_bubble), false).commit();
        // Reset so no earlier check time carries over into the test.
        ScreenState.usageChecker.lastCheckTime = 0;
    }

    /**
     * Runs the suspend getter to completion on the test thread. An interrupt becomes a test
     * failure.
     */
    private static boolean stored(String partner) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> PreferenceUtilsKt.isShortVideoPartnerChecked(partner, continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Each partner row's container_view takes the tap, and idling lets the work it posts run.
     */
    private static void tap(ShortVideoPartnerSettingsActivity activity, int row) {
        activity.findViewById(row).findViewById(R.id.container_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void toggleWithoutPermissionsAsksForThemAndGrantingLeadsBack() throws Exception {
        // Both permissions are refused, so the tap has to go through the permission dialog.
        ShadowSettings.setCanDrawOverlays(false);
        grantUsageAccess(false);
        ActivityController<ShortVideoPartnerSettingsActivity> controller =
                Robolectric.buildActivity(ShortVideoPartnerSettingsActivity.class).setup();
        tap(controller.get(), R.id.tiktok_item);
        // The choice is stored even while the permissions are missing.
        idleUntil(() -> stored("tiktok"), 5000);
        ShortVideoPartnerPermissionDialog dialog = null;
        // Finds the dialog among the attached fragments by type, keeping the last match.
        for (Object fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShortVideoPartnerPermissionDialog) {
                dialog = (ShortVideoPartnerPermissionDialog) fragment;
            }
        }
        assertTrue(dialog.getDialog().isShowing());

        // the overlay row opens system settings, which pauses the screen and its dialog; granting there leads back
        dialog.requireView().findViewById(R.id.overflow_permission_wrapper).performClick();
        // The overlay row opens the system overlay settings.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        controller.pause();
        ShadowSettings.setCanDrawOverlays(true);
        Intent[] back = new Intent[1];
        // Once the permission is granted while the screen is paused, a start of the partner screen
        // is recorded.
        idleUntil(() -> (back[0] = shadowOf(app).getNextStartedActivity()) != null, 5000);
        assertEquals(ShortVideoPartnerSettingsActivity.class.getName(), back[0].getComponent().getClassName());
    }

    @Test
    public void tickedPartnerStaysTickedAndOnTopBringsTheBubbleAnotherAppDismissesIt() throws Exception {
        letTheWatcherRun();
        // Installs two packages: a partner and one that is not a partner.
        for (String partner : new String[] {"com.facebook.katana", "org.example.notes"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = partner;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = partner;
            shadowOf(app.getPackageManager()).installPackage(info);
        }

        ActivityController<ShortVideoPartnerSettingsActivity> controller =
                Robolectric.buildActivity(ShortVideoPartnerSettingsActivity.class).setup();
        tap(controller.get(), R.id.facebook_item);
        // With both permissions granted, no dialog is added.
        assertTrue(controller.get().getSupportFragmentManager().getFragments().isEmpty());
        idleUntil(() -> stored("facebook"), 5000);
        controller.pause().stop().destroy();
        // A fresh screen reads the stored choice. Polling waits for the switch to show it, because
        // the load is asynchronous.
        controller = Robolectric.buildActivity(ShortVideoPartnerSettingsActivity.class).setup();
        ShortVideoPartnerSettingsActivity again = controller.get();
        idleUntil(() -> ((SwitchCompat) again.findViewById(R.id.facebook_item).findViewById(R.id.checked_view)).isChecked(), 5000);
        // An untapped row stays off.
        assertFalse(((SwitchCompat) again.findViewById(R.id.kwai_item).findViewById(R.id.checked_view)).isChecked());

        // home: the app goes to the background with the partner app on top
        onTop("com.facebook.katana");
        controller.pause().stop();
        // Backgrounding with the partner on top shows the bubble. The 10 s limit leaves room for
        // the watcher's polling.
        idleUntil(() -> bubbleWindow() != null, 10000);
        onTop("org.example.notes");
        // A non-partner app on top removes the bubble.
        idleUntil(() -> bubbleWindow() == null, 10000);

        controller.start().resume();
        // Returning to the foreground clears ScreenState.handled.
        idleUntil(() -> !ScreenState.handled, 5000);
    }

    @Test
    public void aScreenTurnedOffAndOnWithinACheckLeavesOneWatcher() throws Exception {
        letTheWatcherRun();
        // Set to background so that the screen events reach the watcher.
        AppLifeCycleObserver.isForeground = false;
        AtomicInteger checks = new AtomicInteger();
        // Wraps contains to count each check against the installed list. The list stays empty, so
        // no check matches a partner.
        ScreenState.partnerChecker.setInstalledApps(new ArrayList<String>() {
            @Override
            public boolean contains(Object packageName) {
                checks.incrementAndGet();
                return super.contains(packageName);
            }
        });
        ScreenStateReceiver receiver = new ScreenStateReceiver();
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        // The first off and on pair starts a watcher, whose first check makes the count 1.
        idleUntil(() -> checks.get() == 1, 5000);
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        // The second pair starts another check, making the count 2.
        idleUntil(() -> checks.get() == 2, 5000);
        // Each watcher checks every 3 s: after 4.5 s only the newer one has checked again.
        Thread.sleep(4500);
        // Worked through: checks 1 and 2 come at about 0 s, and at 3 s only the newer watcher
        // checks, giving 3. If the first watcher were still running, it would also have checked,
        // giving 4.
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(3, checks.get());
    }

    private void onTop(String packageName) {
        // Records one usage entry ending now, last used and visible now, so the package is the
        // most recently used at the next check.
        long now = System.currentTimeMillis();
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                UsageStatsBuilder.newBuilder().setPackageName(packageName).setFirstTimeStamp(now - 1000).setLastTimeStamp(now)
                        .setLastTimeUsed(now).setLastTimeVisible(now).build());
    }
}
