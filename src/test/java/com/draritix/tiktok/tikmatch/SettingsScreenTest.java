/*
 * Robolectric tests of the settings screen, reached through the home screen's button so the launch
 * intent itself is checked. Each row is found by its key string, clicked, and judged by the intent
 * it starts or the value it stores in the default shared preferences. openSettingsFromHome keeps
 * the controller in settings, which the overlay test later pauses and resumes. row fails the test
 * when a key has no preference. The bubble test covers a switch that needs a system permission
 * before it can turn on.
 */
package com.draritix.tiktok.tikmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.draritix.tiktok.tikmatch.page.main.MainActivity;
import com.draritix.tiktok.tikmatch.page.settings.SettingsActivity;
import com.draritix.tiktok.tikmatch.page.videopartner.ShortVideoPartnerSettingsActivity;
import com.draritix.tiktok.tikmatch.service.NotificationTriggerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.settings.SettingsFragment;

/** The settings screen opens from home and each row does what it says. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Set by openSettingsFromHome and null until that runs.
     */
    private ActivityController<SettingsActivity> settings;

    private SettingsFragment openSettingsFromHome() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btn_settings).performClick();
        // The settings start is recorded on the main activity's shadow.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings fragment is hosted in settings_container.
        return (SettingsFragment) settings.get().getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    /**
     * Looks the row up by the string resource's value. The generic return type lets callers take a
     * SwitchPreference without a cast.
     */
    private static <T extends Preference> T row(SettingsFragment fragment, int key) {
        T preference = fragment.findPreference(fragment.getString(key));
        assertNotNull(preference);
        return preference;
    }

    @Test
    public void rowsShowTheVersionSendFeedbackOpenPartnersAndStoreTheSwitches() {
        SettingsFragment fragment = openSettingsFromHome();
        // The version row's summary begins with the build's version name and code.
        assertTrue(row(fragment, R.string.key_settings_version).getSummary().toString().startsWith("v1.6.0328375 (18)"));

        row(fragment, R.string.key_settings_feed_back).performClick();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Feedback opens an email composer through ACTION_SENDTO with a mailto URI.
        assertEquals("mailto", mail.getData().getScheme());

        row(fragment, R.string.key_short_video_partner).performClick();
        assertEquals(ShortVideoPartnerSettingsActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the app's default preferences, which recognition reads after a match
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The defaults passed to getBoolean below are the opposite of the expected values, so each
        // assertion passes only if the click stored a value.
        row(fragment, R.string.key_enable_match_vibrate).performClick();
        row(fragment, R.string.key_auto_copy_song_name).performClick();
        assertFalse(prefs.getBoolean(fragment.getString(R.string.key_enable_match_vibrate), true));
        assertTrue(prefs.getBoolean(fragment.getString(R.string.key_auto_copy_song_name), false));

        SwitchPreference notification = row(fragment, R.string.key_enable_notification);
        notification.performClick();
        // Turning notifications on stores true and asks the trigger service to start. The next
        // click stores false and sends the stop command.
        assertTrue(prefs.getBoolean(fragment.getString(R.string.key_enable_notification), false));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(NotificationTriggerService.class.getName(), start.getComponent().getClassName());
        assertEquals(NotificationTriggerService.COMMAND_START, start.getAction());
        notification.performClick();
        assertFalse(prefs.getBoolean(fragment.getString(R.string.key_enable_notification), true));
        assertEquals(NotificationTriggerService.COMMAND_STOP, shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void bubbleSwitchIsOnOnlyWithTheOverlayPermission() {
        // The overlay permission is refused before the screen opens.
        ShadowSettings.setCanDrawOverlays(false);
        SettingsFragment fragment = openSettingsFromHome();
        SwitchPreference bubble = row(fragment, R.string.key_enable_floating_bubble);
        // without the permission the switch shows off
        assertFalse(bubble.isChecked());

        // turning it on asks for the permission; granted and back, the switch follows it
        bubble.performClick();
        // The click only opens an explanation dialog, and the switch stays off.
        assertFalse(bubble.isChecked());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the button's click run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadowOf(app).getNextStartedActivity().getAction());
        // Pausing, granting and resuming stands for a round trip to system settings. After the
        // resume, the switch is ticked and true is stored.
        settings.pause();
        ShadowSettings.setCanDrawOverlays(true);
        settings.resume();
        assertTrue(bubble.isChecked());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(fragment.getString(R.string.key_enable_floating_bubble), false));
    }
}
