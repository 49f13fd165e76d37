/*
 * Drives an audio preview control in an activity: an idle view, a playing view, a loading spinner,
 * a text-and-ring position readout, and a player built on first use. Clicking the idle view goes
 * to ButtonClickListener, which shows the spinner and starts playback on an IO coroutine. Clicking
 * the playing view pauses through onPlayControlClick. updateViews sets visibility from the
 * player's loading state, isPlaying and showNormal, then refreshes the readout, which keeps
 * polling while isPlaying holds. onStop and onDestroy touch the player only if it was ever built.
 */
package sd;

import android.view.View;
import android.widget.TextView;

import com.draritix.tiktok.tikmatch.R;
import com.draritix.tiktok.tikmatch.widget.CircleProgressView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.Lazy;
import kotlin.LazyKt;
import song.storage.SongMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import views.ViewAnimations;
import app.utils.CoroutineScopeUtilsKt;

public final class AudioPlayControlPresenter {
    public static final int DEFAULT_INDEX = 0;
    public final AppCompatActivity activity;
    /**
     * Each Lazy runs its finder's findViewById on the first getValue and returns that same view
     * afterwards, so the activity's layout must be set before first use.
     */
    public final Lazy normalStateViewLazy = LazyKt.lazy(new NormalStateViewFinder());
    public final Lazy playingStateViewLazy = LazyKt.lazy(new PlayingStateViewFinder());
    public final Lazy progressBarLazy = LazyKt.lazy(new ProgressBarFinder());
    public final Lazy playingIndicateTextLazy = LazyKt.lazy(new PlayingIndicateTextFinder());
    public final Lazy playingIndicateProgressLazy = LazyKt.lazy(new PlayingIndicateProgressFinder());
    /**
     * isInitialized on this Lazy tells whether a player exists yet without building one.
     */
    public final Lazy<SimpleExoPlayer> playerLazy = LazyKt.lazy(new PlayerFinder());
    public final Lazy playerRef;
    public final Lazy playControlButtonLazy;
    public boolean showNormal;
    public SongMetadata song;
    public boolean isPlaying;

    public AudioPlayControlPresenter(AppCompatActivity activity) {
        this.activity = activity;
        this.playControlButtonLazy = LazyKt.lazy(new PlayControlButtonFinder());
        // playerRef is the same Lazy object as playerLazy, so getPlayer and the isInitialized
        // checks always refer to one player.
        this.playerRef = this.playerLazy;
        this.showNormal = true;
        // Reading these views in the constructor resolves their lookups at once, so the presenter
        // must be created after the layout is in place.
        getNormalStateView().setOnClickListener(new ButtonClickListener(this));
        ((View) this.playingStateViewLazy.getValue()).setOnClickListener(new ViewClickListener(this));
    }

    public final View getNormalStateView() {
        return (View) this.normalStateViewLazy.getValue();
    }

    public final SimpleExoPlayer getPlayer() {
        return (SimpleExoPlayer) this.playerRef.getValue();
    }

    /**
     * setPlayWhenReady(false) pauses rather than stops, then the idle view is restored. Without
     * the isInitialized check, getPlayer would build a player just to pause it.
     */
    public final void onPlayControlClick() {
        if (this.playerLazy.isInitialized()) {
            getPlayer().setPlayWhenReady(false);
            this.showNormal = true;
            updateViews();
        }
    }

    /**
     * Leaving the screen pauses playback the same way the playing view's click does.
     */
    public final void onStop() {
        onPlayControlClick();
    }

    /**
     * Release is skipped when no player was built, so destroying an unused screen never creates
     * one.
     */
    public final void onDestroy() {
        if (this.playerLazy.isInitialized()) {
            getPlayer().release();
        }
    }

    /**
     * Shows whole seconds and a fraction of the duration. For example, position 30500 ms and
     * duration 122000 ms give the text "30" and a progress of 0.25. Each pass schedules the next
     * one 50 ms later only while isPlaying is true, so refreshing stops once it turns false.
     */
    public final void updatePosition() {
        long duration;
        ((TextView) this.playingIndicateTextLazy.getValue()).setText(String.valueOf(getPlayer().getCurrentPosition() / 1000));
        CircleProgressView playingIndicateProgress = (CircleProgressView) this.playingIndicateProgressLazy.getValue();
        float position = 1.0f * ((float) getPlayer().getCurrentPosition());
        SimpleExoPlayer player = getPlayer();
        // When the timeline is empty, the duration is -9223372036854775807, which makes the ratio a tiny
        // negative number, effectively 0.
        duration = player.getDuration();
        playingIndicateProgress.setProgress(position / ((float) duration));
        if (this.isPlaying) {
            CoroutineScopeUtilsKt.uiDelay(50L, new UpdatePositionContinuation(this, null));
        }
    }

    /**
     * The spinner shows only while the player is loading and not playing: loading during playback
     * hides it. The playing and idle views are set from isPlaying and showNormal independently.
     * Because getPlayer is called unconditionally, this builds the player if none exists.
     */
    public final void updateViews() {
        SimpleExoPlayer player = getPlayer();
        boolean showSpinner = false;
        boolean loading = player.isLoading();
        if (loading && !this.isPlaying) {
            showSpinner = true;
        }
        View progressBar = (View) this.progressBarLazy.getValue();
        ViewAnimations.setVisible(progressBar, showSpinner, false, 2);
        View playingStateView = (View) this.playingStateViewLazy.getValue();
        ViewAnimations.setVisible(playingStateView, this.isPlaying, false, 2);
        View normalStateView = getNormalStateView();
        ViewAnimations.setVisible(normalStateView, this.showNormal, false, 2);
        updatePosition();
    }

    private final class PlayControlButtonFinder extends Lambda implements Function0 {
        PlayControlButtonFinder() {
            super(0);
        }

        @Override
        public Object invoke() {
            return activity.findViewById(R.id.play_control_button);
        }
    }

    private final class NormalStateViewFinder extends Lambda implements Function0 {
        NormalStateViewFinder() {
            super(0);
        }

        @Override
        public Object invoke() {
            return activity.findViewById(R.id.normal_state);
        }
    }

    private final class PlayingStateViewFinder extends Lambda implements Function0 {
        PlayingStateViewFinder() {
            super(0);
        }

        @Override
        public Object invoke() {
            return activity.findViewById(R.id.playing_state);
        }
    }

    private final class ProgressBarFinder extends Lambda implements Function0 {
        ProgressBarFinder() {
            super(0);
        }

        @Override
        public Object invoke() {
            return activity.findViewById(R.id.progress_bar);
        }
    }

    private final class PlayingIndicateTextFinder extends Lambda implements Function0 {
        PlayingIndicateTextFinder() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (TextView) activity.findViewById(R.id.playing_indicate_text);
        }
    }

    private final class PlayingIndicateProgressFinder extends Lambda implements Function0 {
        PlayingIndicateProgressFinder() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (CircleProgressView) activity.findViewById(R.id.playing_indicate_progress);
        }
    }

    /**
     * Builds a player bound to the activity the first time playerLazy is read. Later reads return
     * that same instance, including after onDestroy has released it.
     */
    private final class PlayerFinder extends Lambda implements Function0 {
        PlayerFinder() {
            super(0);
        }

        @Override
        public Object invoke() {
            // A builder may only be used once
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(activity);
            return builder.build();
        }
    }
}
