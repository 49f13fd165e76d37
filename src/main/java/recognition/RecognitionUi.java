/*
 * Drives the song-recognition screen of a RecognitionActivity. The constructor resolves views
 * lazily by id, sizes the action button from the screen width, restarts the wave animations, posts
 * the recognition start and registers three callbacks. Volume levels scale the button and the wave
 * view, a stop signal resets their scale, and a recognition result either opens the audio detail
 * screen or shows an error card. The volume and stop callbacks are handed to AcrRecognizeManager
 * only as weak references, so this object's fields are what keep them alive.
 */
package recognition;

import android.animation.ValueAnimator;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draritix.tiktok.tikmatch.R;
import com.draritix.tiktok.tikmatch.page.audiodetail.AudioDetailActivity;
import com.draritix.tiktok.tikmatch.page.recognition.RecognitionActivity;
import com.draritix.tiktok.tikmatch.widget.RecognitionWaveLineView;
import com.draritix.tiktok.tikmatch.widget.RecognitionWaveView;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Unit;

import history.ui.ClickHandler;

import java.lang.ref.WeakReference;

import app.utils.CoroutineScopeUtilsKt;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sd.ButtonClickListener;

import kotlin.jvm.internal.Lambda;

import song.recognition.AcrRecognizeManager;
import song.recognition.AddResultListenerTask;
import song.storage.SongMetadata;

import views.ViewAnimations;

import bubble.ScaleUpdateListener;

import transition.FadeTransition;

public final class RecognitionUi {
    public final RecognitionActivity activity;
    /**
     * Each Lazy runs its provider once on its first getValue call and then returns the cached
     * result, so no view is looked up before its first use.
     */
    public final Lazy actionButtonLazy;
    /**
     * Holds the screen width that the constructor uses to size the action button.
     */
    public final Lazy baseSizeLazy;
    public final Lazy closeButtonLazy;
    public final Lazy errorButtonLazy;
    public final Lazy errorDescLazy;
    public final Lazy errorTitleLazy;
    public final Lazy errorWrapperLazy;
    public final Lazy rootViewLazy;
    /**
     * These callbacks are fields so that strong references exist for as long as this object lives,
     * because the manager's listener lists hold only WeakReference wrappers.
     */
    public final Function0<Unit> resetScaleAction = new ResetScaleAction();
    public final Function2<SongMetadata, Integer, Unit> stateObserver = new StateObserver();
    public final Function1<Double, Unit> scaleListener = new ScaleListener();
    public final Lazy waveLineViewLazy;
    public final Lazy waveViewLazy;

    /**
     * The first call runs findViewById through ActionButtonProvider, and later calls return the
     * same view.
     */
    public final FloatingActionButton getActionButton() {
        return (FloatingActionButton) this.actionButtonLazy.getValue();
    }

    public final RecognitionWaveView getWaveView() {
        return (RecognitionWaveView) this.waveViewLazy.getValue();
    }

    final class RootViewProvider extends Lambda implements Function0 {
        RootViewProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (ViewGroup) RecognitionUi.this.activity.findViewById(R.id.root_view);
        }
    }

    final class WaveViewProvider extends Lambda implements Function0 {
        WaveViewProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (RecognitionWaveView) RecognitionUi.this.activity.findViewById(R.id.action_button_wave_view);
        }
    }

    final class WaveLineViewProvider extends Lambda implements Function0 {
        WaveLineViewProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (RecognitionWaveLineView) RecognitionUi.this.activity
                    .findViewById(R.id.action_button_wave_line_view);
        }
    }

    final class ActionButtonProvider extends Lambda implements Function0 {
        ActionButtonProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (FloatingActionButton) RecognitionUi.this.activity.findViewById(R.id.action_button);
        }
    }

    final class ErrorWrapperProvider extends Lambda implements Function0 {
        ErrorWrapperProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return RecognitionUi.this.activity.findViewById(R.id.error_wrapper);
        }
    }

    final class ErrorButtonProvider extends Lambda implements Function0 {
        ErrorButtonProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (TextView) RecognitionUi.this.activity.findViewById(R.id.error_button);
        }
    }

    final class ErrorTitleProvider extends Lambda implements Function0 {
        ErrorTitleProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (TextView) RecognitionUi.this.activity.findViewById(R.id.error_title);
        }
    }

    final class ErrorDescProvider extends Lambda implements Function0 {
        ErrorDescProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (TextView) RecognitionUi.this.activity.findViewById(R.id.error_desc);
        }
    }

    final class CloseButtonProvider extends Lambda implements Function0 {
        CloseButtonProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return RecognitionUi.this.activity.findViewById(R.id.close_button);
        }
    }

    final class ResetScaleAction extends Lambda implements Function0 {
        ResetScaleAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Sets scale 1.0 at once instead of animating, so both views return to rest size; the
            // constructor registers this as a stop listener.
            FloatingActionButton button = RecognitionUi.this.getActionButton();
            ViewAnimations.setScale(button, 1.0f);
            RecognitionWaveView waveView = RecognitionUi.this.getWaveView();
            ViewAnimations.setScale(waveView, 1.0f);
            return Unit.INSTANCE;
        }
    }

    final class ScaleListener extends Lambda implements Function1 {
        ScaleListener() {
            super(1);
        }

        @Override
        public Object invoke(Object volume) {
            // The level arrives boxed as an Object and is read through Number.
            double level = ((Number) volume).doubleValue();
            float baseScale = 1.0f;
            float maxScale = 3.5f;

            FloatingActionButton button = RecognitionUi.this.getActionButton();
            // Levels above 0.6 enlarge the button 3.5 times as fast as the wave view. At level 1.0
            // the button target is about 1 + 3.5 × 0.4 = 2.4 and the wave target about 1.4; at 0.5
            // both targets fall below 1, and animateScale raises them to 1.
            double targetScale = baseScale + maxScale * (level - 0.6f);
            RecognitionUi.animateScale(button, (float) targetScale);
            RecognitionWaveView waveView = RecognitionUi.this.getWaveView();
            RecognitionUi.animateScale(waveView, (float) (baseScale + (level - 0.6f) * 1.0f));
            return Unit.INSTANCE;
        }
    }

    /**
     * 识别结果监听器
     */
    final class StateObserver extends Lambda implements Function2 {
        StateObserver() {
            super(2);
        }

        @Override
        public Object invoke(Object result, Object status) {
            SongMetadata song = (SongMetadata) result;
            Integer code = (Integer) status;
            RecognitionUi ui = RecognitionUi.this;
            if (song != null || code != null) {
                if (code == null || code.intValue() != 0) {
                    if (code != null) {
                        // The fade transition starts on the root scene before the views change, so
                        // the card's appearance and its text updates are animated.
                        TransitionManager.go(new Scene((ViewGroup) ui.rootViewLazy.getValue()), new FadeTransition());
                        View errorWrapper = (View) ui.errorWrapperLazy.getValue();
                        ViewAnimations.setVisible(errorWrapper, true, false, 2);
                        // 1001 means nothing was recognized; any other code is shown as a network error
                        ((TextView) ui.errorTitleLazy.getValue())
                                .setText(code.intValue() == 1001
                                        ? R.string.no_result
                                        : R.string.network_error);
                        ((TextView) ui.errorDescLazy.getValue())
                                .setText(code.intValue() == 1001
                                        ? R.string.no_result_desc
                                        : R.string.network_error_desc);
                        ((TextView) ui.errorButtonLazy.getValue())
                                .setText(code.intValue() == 1001
                                        ? R.string.try_again
                                        : R.string.ok);
                        ((TextView) ui.errorButtonLazy.getValue()).setOnClickListener(new ClickHandler(code, ui));
                    }
                } else {
                    // A null song falls back to id 0, and the activity finishes right after the
                    // detail screen is started.
                    AudioDetailActivity.Companion.start(ui.activity, song == null ? 0L : song.getSongId(), true);
                    ui.activity.finish();
                }
            } else {
                ui.activity.finish();
            }
            return Unit.INSTANCE;
        }
    }

    public RecognitionUi(RecognitionActivity recognitionActivity) {
        // Every lazy field must be assigned before getActionButton runs below, because it calls
        // getValue on those fields.
        this.activity = recognitionActivity;
        this.baseSizeLazy = LazyKt.lazy(ScreenWidthProvider.INSTANCE);
        this.rootViewLazy = LazyKt.lazy(new RootViewProvider());
        this.waveViewLazy = LazyKt.lazy(new WaveViewProvider());
        this.waveLineViewLazy = LazyKt.lazy(new WaveLineViewProvider());
        this.actionButtonLazy = LazyKt.lazy(new ActionButtonProvider());
        this.errorWrapperLazy = LazyKt.lazy(new ErrorWrapperProvider());
        this.errorButtonLazy = LazyKt.lazy(new ErrorButtonProvider());
        this.errorTitleLazy = LazyKt.lazy(new ErrorTitleProvider());
        this.errorDescLazy = LazyKt.lazy(new ErrorDescProvider());
        this.closeButtonLazy = LazyKt.lazy(new CloseButtonProvider());
        float sizeRatio = 0.35f;
        // The button diameter is 35% of the screen width, truncated. A 1080-pixel width gives 378,
        // and the wave view's center radius becomes 189.
        int buttonSize = (int) (((Number) this.baseSizeLazy.getValue()).intValue() * sizeRatio);
        FloatingActionButton button = getActionButton();
        // Width and height are written into the button's existing layout params object.
        ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
        layoutParams.width = buttonSize;
        layoutParams.height = buttonSize;
        button.setSize(buttonSize);
        button.setCustomSize(buttonSize);
        getWaveView().setCenterRadius(buttonSize / 2);
        getWaveView().restartWave();
        ((RecognitionWaveLineView) this.waveLineViewLazy.getValue()).restartWave();
        // Posting defers the recognition start to the view's message queue, so it runs only after
        // the constructor and the current UI work have finished.
        getWaveView().post(StartRecognitionTask.INSTANCE);
        ((View) this.closeButtonLazy.getValue()).setOnClickListener(new ButtonClickListener(this));
        // Weak references let the static listener lists drop these callbacks once this object is
        // no longer reachable.
        AcrRecognizeManager.volumeListeners.add(new WeakReference<>(this.scaleListener));
        AcrRecognizeManager.stopListeners.add(new WeakReference<>(this.resetScaleAction));
        // The result observer is registered by a task that runs in the UI coroutine scope.
        CoroutineScopeUtilsKt.uiScope(new AddResultListenerTask(this.stateObserver, null));
    }

    /**
     * Animates from the view's current X scale to the target over 90 ms on a fast-out-slow-in
     * curve, and ScaleUpdateListener receives each frame's value. Targets below 1.0 are raised to
     * 1.0, so the view never animates below rest size.
     */
    public static final ValueAnimator animateScale(View view, float targetScale) {
        ValueAnimator animator = ValueAnimator.ofFloat(view.getScaleX(), Math.max(targetScale, 1.0f));
        animator.setDuration(90L);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addUpdateListener(new ScaleUpdateListener(view));
        animator.start();
        return animator;
    }
}
