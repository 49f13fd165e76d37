/*
 * Drives the song-recognition flow end to end under Robolectric, feeding the microphone a
 * generated tone, silence or a read failure, then checking the screens, intents, saved rows and
 * listener calls that follow. Each test registers a listener with the recognition manager that
 * appends each song and code it gets to a list. tearDown stops the manager and empties the rate
 * limiter's shared record so one test's requests don't limit the next. Recording and parsing run
 * off the main thread, so the tests poll with await, which keeps running the main looper until a
 * check yields a value, while tap sends a real touch through the window instead of calling the
 * click handler.
 */
package recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.draritix.tiktok.tikmatch.R;
import com.draritix.tiktok.tikmatch.db.AppDataBase;
import com.draritix.tiktok.tikmatch.page.audiodetail.AudioDetailActivity;
import com.draritix.tiktok.tikmatch.page.recognition.AudioPermissionActivity;
import com.draritix.tiktok.tikmatch.page.recognition.RecognitionActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import acr.client.AcrResult;
import song.recognition.AcrRecognizeManager;
import song.recognition.RateLimiter;
import song.storage.SongMetadata;

/**
 * Recognising a song from the main screen's recognise button. The microphone (Robolectric's
 * ShadowAudioRecord) plays a catalog tone of the stand-in SDK, silence or fails.
 */
@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each entry is {song, code} in the order the manager reported them; JUnit builds a fresh
     * instance per test, so the list starts empty in every test.
     */
    private final List<Object[]> results = new ArrayList<>();
    /**
     * Kept in a field because the manager holds listeners only through weak references; a listener
     * referenced nowhere else could be collected mid-test and its results lost.
     */
    private final Function2<SongMetadata, Integer, Unit> resultListener = (song, code) -> {
        results.add(new Object[] {song, code});
        return Unit.INSTANCE;
    };

    @Before
    public void setUp() {
        AcrRecognizeManager.resultListeners.add(new WeakReference<>(resultListener));
    }

    @After
    public void tearDown() throws Exception {
        // Stopping first ends any recording still running, so it can't report a late result into
        // the next test.
        AcrRecognizeManager.instance.stop();
        // The limiter counts real time across the JVM: forget this test's recognitions.
        Field requests = RateLimiter.class.getDeclaredField("requestTimes");
        requests.setAccessible(true);
        ((List<?>) requests.get(null)).clear();
    }

    @Test
    public void recogniseButtonAsksForTheMicrophoneThenSavesAndShowsTheMatchedSong() throws Exception {
        // The assertions below expect this 587 Hz tone to match the song titled Paper Harbor; no
        // permission is granted yet, so the button has to ask for it.
        microphone(587, false);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher activity is looked up from the app's launch intent rather than named, and
        // setup() takes it through create, start and resume.
        FragmentActivity main = Robolectric
                .buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(FragmentActivity.class), launch)
                .setup().get();
        idle();
        main.findViewById(R.id.recognize_button).performClick();
        idle();
        // Without the record-audio permission the click opens the permission screen rather than
        // recognising.
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioPermissionActivity.class.getName(), ask.getComponent().getClassName());

        Activity permission = Robolectric.buildActivity(AudioPermissionActivity.class, ask).setup().get();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(permission).getLastRequestedPermission().requestedPermissions[0]);
        // Drops the next started intent, if any, before the grant, so the read after the grant
        // gets the intent the grant produces.
        shadowOf(permission).getNextStartedActivity();
        // The grant goes in first so a permission check made inside the callback passes; the
        // callback is then called directly, as if the user had allowed.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        permission.onRequestPermissionsResult(200, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(permission.isFinishing());
        // Once granted, the permission screen closes and the recognition screen is opened.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(RecognitionActivity.class.getName(), open.getComponent().getClassName());

        RecognitionActivity screen = Robolectric.buildActivity(RecognitionActivity.class, open).setup().get();
        // Setup starts the recording on its own thread, so the detail intent appears only after
        // polling; a match opens the detail screen and closes this one.
        Intent detail = await(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(AudioDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Exactly one report, carrying the song with code 0.
        assertEquals(1, results.size());
        SongMetadata song = (SongMetadata) results.get(0)[0];
        assertEquals(0, results.get(0)[1]);
        assertEquals("Paper Harbor", song.getTitle());
        // The detail screen gets the id the song was saved under; -1 is only the default when the
        // extra is missing, which would fail the check.
        assertEquals(song.getSongId(), detail.getLongExtra("extra_id", -1));
        // Room refuses queries on the main thread, so the saved row is read on a worker and get()
        // waits for it.
        SongMetadata saved = Executors.newSingleThreadExecutor()
                .submit(() -> AppDataBase.Companion.getInstance().songMetadataDao().getById(song.getSongId())).get();
        assertEquals("Paper Harbor", saved.getTitle());
        assertEquals("The Quiet Rooms", saved.getArtist());
    }

    @Test
    public void silenceShowsNoResultAndTryAgainRecognisesAgain() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Frequency 0 makes every sample sin(0) = 0, a silent recording, which is reported with
        // code 1001 and the no-result panel while the screen stays open.
        microphone(0, false);
        RecognitionActivity screen = Robolectric.buildActivity(RecognitionActivity.class).setup().get();
        await(() -> results.isEmpty() ? null : results);
        assertEquals(1001, results.get(0)[1]);
        View panel = screen.findViewById(R.id.error_wrapper);
        assertTrue(panel.isShown());
        assertEquals(app.getString(R.string.no_result), ((TextView) screen.findViewById(R.id.error_title)).getText().toString());
        assertFalse(screen.isFinishing());

        // The source is swapped before the tap, so the second recording reads the 784 Hz tone,
        // which the assertions below expect to match Northbound.
        microphone(784, false);
        TextView tryAgain = screen.findViewById(R.id.error_button);
        assertEquals(app.getString(R.string.try_again), tryAgain.getText().toString());
        // A real touch, so the button has to be the view on top at its centre.
        tap(tryAgain);
        Intent detail = await(() -> shadowOf(screen).getNextStartedActivity());
        // The panel is hidden again after the retry, and the second report sits at index 1, after
        // the silent one.
        assertFalse(panel.isShown());
        assertEquals(AudioDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Northbound", ((SongMetadata) results.get(1)[0]).getTitle());
    }

    @Test
    public void aFailedRecordingShowsTheErrorPanelWhoseButtonCloses() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The broken source throws on the first read; the recorder catches it and reports a record
        // error, which the screen shows under the network-error title with no song.
        microphone(440, true);
        RecognitionActivity screen = Robolectric.buildActivity(RecognitionActivity.class).setup().get();
        await(() -> results.isEmpty() ? null : results);
        assertNull(results.get(0)[0]);
        assertTrue(screen.findViewById(R.id.error_wrapper).isShown());
        assertEquals(app.getString(R.string.network_error), ((TextView) screen.findViewById(R.id.error_title)).getText().toString());
        assertFalse(screen.isFinishing());
        // On this panel the button closes the screen instead of retrying.
        tap(screen.findViewById(R.id.error_button));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tooManyRecognitionsInAMinuteCloseTheScreen() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        microphone(440, false);
        // Records requests until the limiter says the quota is used up, however many that takes,
        // so the screen's own request is refused.
        while (!RateLimiter.INSTANCE.isLimited()) {
            RateLimiter.INSTANCE.recognizeRequest();
        }
        ActivityController<RecognitionActivity> controller = Robolectric.buildActivity(RecognitionActivity.class).setup();
        await(() -> results.isEmpty() ? null : results);
        // A refused recognition is reported with both song and code null, the screen closes and
        // the manager is left not recognising.
        assertNull(results.get(0)[0]);
        assertNull(results.get(0)[1]);
        assertTrue(controller.get().isFinishing());
        assertFalse(AcrRecognizeManager.instance.recognizing);
    }

    @Test
    public void anAnswerWithAnEmptyMusicListIsToldAsNoSong() throws Exception {
        // Fed straight to the manager without any recording: a success status with an empty music
        // list.
        AcrRecognizeManager.instance.onResult(new AcrResult("{\"status\":{\"msg\":\"Success\",\"code\":0},\"metadata\":{\"music\":[]}}"));
        await(() -> results.isEmpty() ? null : results);
        // The answer yields no song yet code 0.
        assertNull(results.get(0)[0]);
        assertEquals(0, results.get(0)[1]);
    }

    // The microphone plays a sine tone of hz (0: silence), or fails when broken.
    private static void microphone(double hz, boolean broken) {
        // position lives in the source, so the wave continues across reads instead of restarting
        // each chunk; one position step is 1/8000 s, matching the recorder's default 8000 Hz rate,
        // so the tone sounds at hz.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long position;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                if (broken) {
                    throw new IllegalStateException("microphone failed");
                }
                for (int i = 0; i < size; i++, position++) {
                    // Amplitude 8000 is about a quarter of the 16-bit range; for hz 0 every sample
                    // is 0.
                    data[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * hz * position / 8000));
                }
                // Every read fills the whole request, so recording runs until the recorder has all
                // the samples it asked for.
                return size;
            }
        });
    }

    // A finger on the middle of the view: the window's decor view hands the touch to what lies on top there.
    private static void tap(View view) {
        // Idling first settles pending layout and posts, so the view's position and size are
        // current.
        idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching at the root lets hit-testing choose the target, so a view covering that
        // point would get the touch instead; the up event is stamped 50 ms after the down.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void idle() {
        // Runs the main-looper tasks that are due now, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Runs the main looper until check gives a value (the recording and the parsing run on threads).
    private static <T> T await(Callable<T> check) throws Exception {
        // 20_000_000_000 ns is a 20 s deadline on the monotonic clock; a null from check means not
        // yet, so this can't wait for a null value.
        long end = System.nanoTime() + 20_000_000_000L;
        while (System.nanoTime() < end) {
            idle();
            T value = check.call();
            if (value != null) {
                return value;
            }
            // The pause lets the recording and parsing threads progress between passes.
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
