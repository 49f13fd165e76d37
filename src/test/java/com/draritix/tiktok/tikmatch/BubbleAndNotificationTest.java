/*
 * Robolectric tests of the background features: the floating bubble shown while the app is
 * backgrounded, a bubble tap leading through permission and recognition to the detail screen, and
 * the foreground notification with its tap and disable actions. setUp grants the overlay
 * permission, turns the bubble setting on and starts MainActivity, so each test begins in the
 * foreground. toBackground pauses and stops that activity and waits, through Background.idleUntil,
 * for the overlay window to appear. Results are read from the application's recorded activity and
 * service starts, from the stored preferences and from AppLifeCycleObserver.isForeground. tearDown
 * stops the shared recognition manager after each test.
 */
package com.draritix.tiktok.tikmatch;

import static com.draritix.tiktok.tikmatch.Background.bubbleWindow;
import static com.draritix.tiktok.tikmatch.Background.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.draritix.tiktok.tikmatch.manager.AppLifeCycleObserver;
import com.draritix.tiktok.tikmatch.page.audiodetail.AudioDetailActivity;
import com.draritix.tiktok.tikmatch.page.main.MainActivity;
import com.draritix.tiktok.tikmatch.page.placeholder.RecognitionPlaceHolderActivity;
import com.draritix.tiktok.tikmatch.page.recognition.AudioPermissionActivity;
import com.draritix.tiktok.tikmatch.page.recognition.RecognitionActivity;
import com.draritix.tiktok.tikmatch.service.NotificationTriggerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSettings;

import app.preferences.tasks.BubblePrefs;
import app.preferences.tasks.PreferenceUtilsKt;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import song.recognition.AcrRecognizeManager;

/** The floating bubble on background / foreground, a bubble tap's recognition, the "tap to match" notification. */
@RunWith(RobolectricTestRunner.class)
public class BubbleAndNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controller for the main activity, which toBackground and the tests drive between foreground
     * and background.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        // commit writes synchronously, so the setting is stored before the activity is built.
        BubblePrefs.prefs.edit().putBoolean(app.getString(R.string.key_enable_floating_bubble), true).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        AcrRecognizeManager.instance.stop();
    }

    private void toBackground() throws InterruptedException {
        // Stopping the only activity moves the app to the background. idleUntil runs the looper,
        // including its delayed work, until the bubble's window is added.
        main.pause().stop();
        idleUntil(() -> bubbleWindow() != null, 5000);
        assertFalse(AppLifeCycleObserver.isForeground);
    }

    @Test
    public void backgroundShowsTheBubbleADragMovesItAndForegroundRemovesIt() throws Exception {
        assertTrue(AppLifeCycleObserver.isForeground);
        // The bubble window does not exist while the app is in the foreground.
        assertNull(bubbleWindow());
        toBackground();

        // a drag moves the window and saves its place, and is no tap
        View bubble = bubbleWindow();
        // The window's layout params hold its screen position, and the drag updates them in place.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) bubble.getLayoutParams();
        // The drag below moves the finger from (100, 100) to (60, 200), a change of -40 and +100,
        // so the window should move by the same amounts.
        Pair<Integer, Integer> moved = new Pair<>(params.x - 40, params.y + 100);
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 200, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 60, 200, 0));
        // Wrapping both coordinates in one Pair lets a single assertion check x and y.
        assertEquals(moved, new Pair<>(params.x, params.y));
        // The position is saved asynchronously, so the test polls the stored value until it equals
        // the moved one.
        idleUntil(() -> moved.equals(savedPosition()), 5000);
        // A drag opens no screen, unlike a tap.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Returning to the foreground removes the bubble window straight away.
        main.start().resume();
        assertNull(bubbleWindow());
        assertTrue(AppLifeCycleObserver.isForeground);
    }

    /**
     * Runs the suspend getter to completion on the test thread and returns the stored position for
     * comparison with a Pair. An interrupt becomes a test failure.
     */
    private static Object savedPosition() {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> PreferenceUtilsKt.getFloatBubblePosition(continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void bubbleTapAsksForTheMicrophoneRecognisesAndAMatchOpensTheDetailScreen() throws Exception {
        // The shadow AudioRecord source feeds the recorder a continuous sine wave, so recognition
        // has audio to work on.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // Sample counter kept across reads, so the wave continues without a jump between
            // buffers.
            private long position;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, position++) {
                    // Fills the requested span with one sample per position.
                    data[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 1047 * position / 8000));
                }
                // Returning size reports every requested sample as read.
                return size;
            }
        });
        toBackground();
        // Without the microphone permission, the tap first opens the permission screen.
        bubbleWindow().performClick();
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(AudioPermissionActivity.class.getName(), ask.getComponent().getClassName());
        AudioPermissionActivity permission = Robolectric.buildActivity(AudioPermissionActivity.class, ask).setup().get();
        // The permission screen asks for RECORD_AUDIO through the system request intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // No system prompt is shown here, so the grant is set on the shadow and the result
        // callback is delivered by hand with request code 200.
        permission.onRequestPermissionsResult(200, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        // The granted permission leads on to the placeholder screen.
        Intent placeholder = shadowOf(app).getNextStartedActivity();
        assertEquals(RecognitionPlaceHolderActivity.class.getName(), placeholder.getComponent().getClassName());
        RecognitionPlaceHolderActivity holder = Robolectric.buildActivity(RecognitionPlaceHolderActivity.class, placeholder).setup().get();
        Intent[] detail = new Intent[1];
        // Polls for up to 20 s for the detail screen start. The one-element array carries the
        // intent out of the lambda.
        idleUntil(() -> (detail[0] = shadowOf(app).getNextStartedActivity()) != null, 20000);
        assertEquals(AudioDetailActivity.class.getName(), detail[0].getComponent().getClassName());
        // A positive id means a stored song was opened; -1 would mean the extra was missing.
        assertTrue(detail[0].getLongExtra("extra_id", -1) > 0);
        // The placeholder finishes once the detail screen starts.
        assertTrue(holder.isFinishing());
        main.start().resume();
        assertNull(bubbleWindow());
    }

    @Test
    public void notificationPostsWithItsTapAndDisableActionsAndEachDoesItsJob() throws Exception {
        // the app came to the foreground with the setting on: two seconds later the service starts
        BubblePrefs.prefs.edit().putBoolean(app.getString(R.string.key_enable_notification), true).commit();
        // Polls for the delayed service start, with the array holding the intent the lambda saw.
        Intent[] start = new Intent[1];
        idleUntil(() -> (start[0] = shadowOf(app).getNextStartedService()) != null, 5000);
        assertEquals(NotificationTriggerService.COMMAND_START, start[0].getAction());
        // Builds the service from the recorded start intent and delivers it with start id 1.
        ServiceController<NotificationTriggerService> service =
                Robolectric.buildService(NotificationTriggerService.class, start[0]).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(app.getString(R.string.tap_to_match_music), notification.extras.getString(Notification.EXTRA_TITLE));
        // Exactly one action is expected, the disable button.
        assertEquals(1, notification.actions.length);
        assertEquals(app.getString(R.string.disable), notification.actions[0].title.toString());

        // The permission is granted first so that the content tap goes straight to recognition
        // rather than to the permission screen.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Sending the PendingIntent performs its activity start, which the application records.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RecognitionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        notification.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The default of true makes this fail unless false has actually been stored.
        assertFalse(BubblePrefs.prefs.getBoolean(app.getString(R.string.key_enable_notification), true));
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(NotificationTriggerService.COMMAND_STOP, stop.getAction());
        // Delivering the stop command to the same service, with start id 2, makes it stop itself.
        service.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
