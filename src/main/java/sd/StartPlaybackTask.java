package sd;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import song.storage.SongMetadata;
import song.storage.SongUtilsKt;

/**
 * Runs on the IO scope after the normal view is clicked: looks up the song's preview URL, then on
 * the main thread hands it to the player and starts playback. The first start also registers the
 * listener that keeps isPlaying and showNormal in step with the player.
 */
public final class StartPlaybackTask extends SuspendLambda implements Function1<Object, Object> {
    public final AudioPlayControlPresenter presenter;
    public int label;

    public StartPlaybackTask(AudioPlayControlPresenter presenter, Continuation<? super StartPlaybackTask> completion) {
        super(1, (Continuation) completion);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object completion) {
        return new StartPlaybackTask(this.presenter, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object url;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                SongMetadata song = this.presenter.song;
                if (song == null) {
                    url = null;
                    break;
                }
                this.label = 1;
                url = SongUtilsKt.getPreviewUrl(song, this);
                if (url == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return url;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                url = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        final String previewUrl = (String) url;
        // The player is only touched on the main thread.
        this.presenter.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                play(previewUrl);
            }
        });
        return Unit.INSTANCE;
    }

    public final void play(String previewUrl) {
        AudioPlayControlPresenter presenter = this.presenter;
        // Without a preview the spinner gives way to the normal view again.
        if (previewUrl == null || previewUrl.length() == 0) {
            presenter.showNormal = true;
            presenter.updateViews();
            return;
        }
        SimpleExoPlayer player = presenter.getPlayer();
        if (player.getMediaItemCount() == 0) {
            player.addListener(new PlaybackListener(presenter));
            player.setMediaItem(MediaItem.fromUri(previewUrl));
            player.prepare();
        } else if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
        }
        player.setPlayWhenReady(true);
    }

    /**
     * Playing shows the playing view; a pause, the end of the preview or an error shows the normal
     * view.
     */
    public static final class PlaybackListener implements Player.Listener {
        public final AudioPlayControlPresenter presenter;

        public PlaybackListener(AudioPlayControlPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            this.presenter.isPlaying = isPlaying;
            this.presenter.showNormal = !isPlaying;
            this.presenter.updateViews();
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            this.presenter.isPlaying = false;
            this.presenter.showNormal = true;
            this.presenter.updateViews();
        }
    }
}
