/*
 * Tests ad behaviour under Robolectric on a 1600dp-tall screen. The init broadcast must arrive
 * once, and AdMergeLoader must choose among a high unit, a mid unit and two low units. The history
 * list must show a native ad and drop the banner row on no fill, and an interstitial must follow a
 * match unless the premium flag is set. The waterfall cases skip real loading: each unit's answer
 * goes straight into LoadCallback, and the main looper is then idled. Interstitial activity is
 * read back from ShadowLog lines tagged "Ads", and the premium flag is written to the DataStore
 * preferences.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static home.HomeTabTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.datastore.preferences.core.PreferencesKt;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draritix.ads.admob.adview.AdmobNativeAdView;
import com.draritix.tiktok.tikmatch.R;
import com.draritix.tiktok.tikmatch.page.audiodetail.AudioDetailActivity;
import com.draritix.tiktok.tikmatch.page.main.MainActivity;
import com.google.android.gms.internal.ads.PlaceholderAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ad.cache.AdCache;
import ad.cache.CachedAd;
import ads3.Ads;
import app.history.HistoryFragment;
import app.preferences.tasks.PreferenceUtilsKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The ads on the SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AdsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void startUpReportsInitialisedAndBroadcastsOnce() {
        int[] broadcasts = awaitInitBroadcast();
        assertTrue(Ads.initialized);
        // Ten more waitFor passes give a second broadcast time to arrive before the count must
        // still be exactly 1.
        for (int i = 0; i < 10; i++) {
            waitFor(() -> true);
        }
        assertEquals(1, broadcasts[0]);
    }

    @Test
    public void theWaterfallTakesHighFirstElseMidOnceAllAnsweredElseTheFirstLowElseNoAd() {
        // A loader made before the init broadcast would start a second round when it arrives.
        awaitInitBroadcast();
        // The stand-in fills every unit: the high one is delivered.
        List<String> got = new ArrayList<>();
        AdMergeLoader loader = loader(got);
        loader.loadAdmobAd();
        waitFor(() -> !got.isEmpty());
        assertEquals(Arrays.asList("high"), got);

        // No high ad: the mid one, but only once every unit has answered.
        got.clear();
        loader = loader(got);
        // From here answers are injected in a chosen order instead of loaded: low1, mid and low2
        // fill while high has not yet answered.
        answer(loader, "low1", true);
        answer(loader, "mid", true);
        answer(loader, "low2", true);
        // Nothing is delivered yet even though mid has an ad, because high could still outrank it.
        assertEquals(Arrays.asList(), got);
        answer(loader, "high", false);
        assertEquals(Arrays.asList("mid"), got);
        // A new round forgets the last one: a cached low ad that answers first waits, and the high ad wins.
        AdCache.cache.put("low1", new CachedAd(System.currentTimeMillis(), (u7.b_2) PlaceholderAds.nativeAd(app)));
        // got is not cleared, so after this round it holds the earlier mid followed by high.
        loader.loadAdmobAd();
        waitFor(() -> got.size() == 2);
        assertEquals(Arrays.asList("mid", "high"), got);

        // Neither high nor mid: the first low one in order.
        got.clear();
        loader = loader(got);
        answer(loader, "low2", true);
        answer(loader, "high", false);
        answer(loader, "low1", true);
        answer(loader, "mid", false);
        // low2 filled first, yet low1 is delivered once high and mid answer empty, because the
        // pick follows the listed order low1, low2 and not the order of arrival.
        assertEquals(Arrays.asList("low1"), got);

        // No ad at all.
        got.clear();
        loader = loader(got);
        for (String id : Arrays.asList("high", "mid", "low1", "low2")) {
            answer(loader, id, false);
        }
        // Only after all four units answer empty does onNoAd fire, recorded as "none".
        assertEquals(Arrays.asList("none"), got);
    }

    @Test
    public void theHistoryListShowsThePlaceholderAdAndDropsTheBannerRowOnNoFill() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_history).performClick();
        waitFor(() -> historyList(activity) != null);
        RecyclerView history = historyList(activity);
        // The list fills asynchronously, so the test waits until an AdmobNativeAdView exists
        // somewhere in its view tree.
        waitFor(() -> find(history, AdmobNativeAdView.class) != null);
        assertTrue(text(history).contains("Ad placeholder"));
        // This is the row count before the no-fill report; removing the banner row must leave
        // exactly one fewer.
        int rows = history.getAdapter().getItemCount();

        // The ad view reports no fill: the banner row goes.
        find(history, AdmobNativeAdView.class).getAdLoadCallbackListener().invoke(false);
        waitFor(() -> history.getAdapter().getItemCount() == rows - 1);
        assertTrue(find(history, AdmobNativeAdView.class) == null);
    }

    @Test
    public void theInterstitialAfterAMatchIsSkippedWhenPremiumIsSet() throws Exception {
        assertEquals(Arrays.asList("loaded", "shown"), interstitialAfterAMatch());
        // Turned off again in finally so later tests run with premium off.
        setPremium(true);
        try {
            assertEquals(Arrays.asList(), interstitialAfterAMatch());
        } finally {
            setPremium(false);
        }
    }

    /** Opens the detail screen as a match does and leaves it; gives what the ad SDK did. */
    private List<String> interstitialAfterAMatch() {
        // Cleared first so only this run's "Ads" lines are collected.
        ShadowLog.clear();
        AudioDetailActivity.Companion.start(app, 1L, true);
        // Robolectric does not launch the started activity itself, so the recorded start intent is
        // taken and the activity is built from it through setup.
        AudioDetailActivity detail = Robolectric.buildActivity(AudioDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        long end = System.currentTimeMillis() + 2_000;
        while (ShadowLog.getLogsForTag("Ads").isEmpty() && System.currentTimeMillis() < end) {
            waitFor(() -> true);
        }
        // The screen is left before the log is read, so lines this triggers, such as the shown
        // one, are included.
        detail.onBackPressed();
        List<String> did = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            // Known prefixes map to short labels; any other line is kept whole, so an unexpected
            // message makes the equality fail.
            did.add(item.msg.startsWith("Interstitial loaded") ? "loaded" : item.msg.startsWith("Interstitial shown") ? "shown" : item.msg);
        }
        return did;
    }

    /** Waits for the SDK's init-finished broadcast; gives the count of those received from now on. */
    private int[] awaitInitBroadcast() {
        // A one-element array gives the anonymous receiver a counter it can increment through a
        // captured, effectively final reference.
        int[] broadcasts = {0};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts[0]++;
            }
        }, new IntentFilter("admob_init_finish_action"));
        waitFor(() -> broadcasts[0] > 0);
        return broadcasts;
    }

    private static void setPremium(boolean premium) throws InterruptedException {
        // runBlocking waits until the DataStore edit completes; the trailing lambda arguments are
        // the continuations that Kotlin suspend functions take when called from Java.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> PreferencesKt.edit(PreferenceUtilsKt.getDataStore(),
                (prefs, c) -> {
                    prefs.set(PreferenceUtilsKt.getPremiumTempKey(), premium);
                    return Unit.INSTANCE;
                }, done));
    }

    private static RecyclerView historyList(MainActivity activity) {
        // Gives the first HistoryFragment whose view exists, or null until the tab has built it,
        // which the waitFor calls poll for.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HistoryFragment && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth first, root before children and children in index order, and returns the
        // first view of the type or null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View view) {
        // Joins the text of every TextView under the view, one per line and depth first, for
        // substring checks.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static AdMergeLoader loader(List<String> got) {
        AdMergeLoader loader = new AdMergeLoader("high", "mid", Arrays.asList("low1", "low2"));
        // Records the delivered unit id, or "none" when the loader finds no ad.
        loader.listener = new AdMergeLoader.AdMergeListener() {
            @Override
            public void onAdLoaded(AdResult result) {
                got.add(result.id);
            }

            @Override
            public void onNoAd() {
                got.add("none");
            }
        };
        return loader;
    }

    /** A unit's answer as the SDK gives it to the loader's per-unit callback: an ad, or none. */
    private void answer(AdMergeLoader loader, String unitId, boolean filled) {
        // A fresh LoadCallback for the unit is given an ad for a fill or null for no fill, and the
        // loader learns the answer through it.
        new LoadCallback(loader, unitId).invoke(filled ? PlaceholderAds.nativeAd(app) : null);
        // Running the main thread's posted work makes any delivery visible to the assertions that
        // follow this call.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
