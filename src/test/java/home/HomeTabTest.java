package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.draritix.tiktok.tikmatch.R;
import com.draritix.tiktok.tikmatch.page.audiodetail.AudioDetailActivity;
import com.draritix.tiktok.tikmatch.page.main.MainActivity;
import com.draritix.tiktok.tikmatch.page.settings.SettingsActivity;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.preferences.tasks.BubblePrefs;
import items.AdItem;
import items.HeaderItem;
import items.SongItem;
import song.storage.SongMetadata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** Issue 8: the Home tab, as the main screen shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HomeTabTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    @Test
    public void tappingASongOpensItsDetailAndTheSettingsButtonOpensSettings() {
        SongMetadata song = new SongMetadata(0, "Song A", "Artist A", null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 0, 0);
        new ViewModelProvider(activity).get(HomeViewModel.class).trendingLiveData.setValue(
                Arrays.asList(new AdItem(), new HeaderItem("Trending"), new SongItem(song)));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 3);

        list.getChildAt(2).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Song A", ((SongMetadata) detail.getParcelableExtra("extra_song")).getTitle());

        activity.findViewById(R.id.btn_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBubbleHintAsksForTheOverlayPermissionAndWithItTurnsTheBubbleOn() {
        View hint = activity.findViewById(R.id.floating_bubble_disable);
        waitFor(hint::isShown);
        String key = activity.getString(R.string.key_enable_floating_bubble);

        // Without the permission: a dialog asks; OK opens the system screen, and coming back with it granted turns the bubble on.
        hint.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
        assertFalse(BubblePrefs.prefs.contains(key));
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        waitFor(() -> !hint.isShown());
        assertTrue(BubblePrefs.prefs.getBoolean(key, false));

        // With the permission: a tap turns the bubble on at once.
        BubblePrefs.prefs.edit().putBoolean(key, false).commit();
        activity.findViewById(R.id.floating_bubble_disable).setVisibility(View.VISIBLE);
        hint.performClick();
        waitFor(() -> !hint.isShown());
        assertTrue(BubblePrefs.prefs.getBoolean(key, false));
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
