/*
 * Starts MainActivity under Robolectric with a chosen default locale, which picks the country's
 * chart, in a tall configuration so the list lays out every row. Row titles are read straight from
 * the RecyclerView's children. waitFor idles the main looper until the list or hint settles. The
 * tests cover chart rows, the fallback chart and navigation, the search term built from a chart
 * CSV line with a comma and an ampersand, and the bubble hint's overlay-permission flow. The
 * default locale is JVM-wide, so it is reset to US after each test.
 */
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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.draritix.tiktok.tikmatch.R;
import com.draritix.tiktok.tikmatch.page.audiodetail.AudioDetailActivity;
import com.draritix.tiktok.tikmatch.page.main.MainActivity;
import com.draritix.tiktok.tikmatch.page.settings.SettingsActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.preferences.tasks.BubblePrefs;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import music.MusicEndpoint;
import music.chart.Spotify;
import webstandin.WebStandInStarter;
import song.storage.SongMetadata;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** The Home tab, as the main screen shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HomeTabTest {
    /**
     * Set by start, so the bubble test can pause and resume the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void restoreLocale() {
        Locale.setDefault(Locale.US);
    }

    @Test
    public void theHomeTabShowsTheCountryChartAndATapOpensTheSong() {
        // The UK chart yields four rows: the ad row, the heading and two songs.
        start(Locale.UK);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Also waits for the ad row's placeholder text, which arrives separately from the songs.
        waitFor(() -> rows(list).size() == 4 && text(list.getChildAt(0)).contains("Ad placeholder"));
        assertEquals(Arrays.asList(activity.getString(R.string.trending_song), "Morning Tone", "Paper Harbor"), rows(list).subList(1, 4));

        // Child 2 is the first song row, which opens the detail screen with the song as a
        // parcelable extra.
        list.getChildAt(2).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Morning Tone", ((SongMetadata) detail.getParcelableExtra("extra_song")).getTitle());

        activity.findViewById(R.id.btn_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoChartForTheCountryTheUsChartShows() {
        // With no Italian chart the US chart shows, with six rows, and the songs start at index 2.
        start(Locale.ITALY);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list).size() == 6);
        assertEquals(Arrays.asList("Morning Tone", "Paper Harbor", "Northbound", "Glass Garden (Live)"), rows(list).subList(2, 6));
    }

    @Test
    public void aSpotifyChartTitleWithACommaAndAnAmpersandIsSearchedWhole() throws Exception {
        List<String> terms = new ArrayList<>();
        // Port 0 lets the system pick a free port, read back below.
        HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/", exchange -> {
            // The raw query keeps percent-encoding, so splitting on "&" separates parameters
            // without cutting an encoded "&" inside the term. Each term is decoded afterwards.
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("term=")) {
                    terms.add(URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8));
                }
            }
            // Chart paths get one CSV row whose quoted track name holds a comma and an ampersand.
            // Every other path gets an empty search result.
            byte[] body = (exchange.getRequestURI().getPath().startsWith("/spotifycharts.com/")
                    ? "Position,Track Name,Artist,Streams,URL\n1,\"Salt, Pepper & Co\",Ann Lee,900,https://open.spotify.com/track/x\n"
                    : "{\"resultCount\":0,\"results\":[]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        web.start();
        // Points the app's endpoints at this server for the query below.
        System.setProperty(MusicEndpoint.BASE_PROPERTY, "http://127.0.0.1:" + web.getAddress().getPort());
        try {
            // Calls the suspend queryCharts from Java by handing runBlocking's continuation to it.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new Spotify().queryCharts(continuation));
        } finally {
            web.stop(0);
            // Runs WebStandInStarter.startForTests again, as TestApp does at startup, so later
            // tests get their usual endpoints back.
            WebStandInStarter.startForTests();
        }
        // Exactly one search: title and artist joined by a space, with the comma and ampersand
        // kept intact.
        assertEquals(Arrays.asList("Salt, Pepper & Co Ann Lee"), terms);
    }

    @Test
    public void theBubbleHintAsksForTheOverlayPermissionAndWithItTurnsTheBubbleOn() {
        String key = RuntimeEnvironment.getApplication().getString(R.string.key_enable_floating_bubble);
        // With the bubble off, the main screen shows the hint.
        BubblePrefs.prefs.edit().putBoolean(key, false).commit();
        start(Locale.US);
        View hint = activity.findViewById(R.id.floating_bubble_disable);
        waitFor(hint::isShown);

        // Without the permission: a dialog asks; OK opens the system screen, and coming back with it granted turns the bubble on.
        hint.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The permission screen is started from the application, and the preference stays off
        // until the app resumes with the permission.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
        assertFalse(BubblePrefs.prefs.getBoolean(key, false));
        ShadowSettings.setCanDrawOverlays(true);
        // Pause and resume imitate coming back from the system screen, where the permission is
        // checked again.
        controller.pause().resume();
        waitFor(() -> !hint.isShown());
        assertTrue(BubblePrefs.prefs.getBoolean(key, false));

        // With the permission: a tap turns the bubble on at once.
        BubblePrefs.prefs.edit().putBoolean(key, false).commit();
        // The hint was hidden by the first pass, so it is shown again by hand to be tapped.
        hint.setVisibility(View.VISIBLE);
        hint.performClick();
        waitFor(() -> !hint.isShown());
        assertTrue(BubblePrefs.prefs.getBoolean(key, false));
    }

    private void start(Locale locale) {
        // Set before the activity is built, because the chart's country is read during startup.
        Locale.setDefault(locale);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** The list's rows as shown: each row's first text (the song title on a song card), "" for the ad row. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.song_title);
            // A row that is itself a TextView (the heading) gives its text, a song card gives its
            // song_title, and any other row (the ad) gives "".
            rows.add(row instanceof TextView ? ((TextView) row).getText().toString() : title != null ? title.getText().toString() : "");
        }
        return rows;
    }

    private static String text(View view) {
        // Collects every TextView's text depth first, each ending with a newline. It has no
        // visibility check, so hidden texts count too.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Runs the main looper until the condition holds (ten seconds at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idles the main looper before every check, sleeping 20 ms between rounds. An
            // interrupt becomes an AssertionError that fails the test.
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
