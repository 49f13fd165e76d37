/*
 * Routes callbacks from seven interfaces to one target fixed at construction, with kind recording
 * which of the eight constructors ran. Only onResult reads kind: kind 7 fills the audio detail
 * card and play control with one song, and kind 8 renders a song list on the history screen. Any
 * other kind merges the newest song into the history view model's list and posts a rebuilt queue
 * on the UI scope. The other callbacks cast target straight to one type: repository notification,
 * data-error delivery, codec support checks, cache release and opening partner settings.
 */
package app.listeners;

import android.util.TypedValue;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.Preference;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.util.ListenerSet;
import com.draritix.tiktok.tikmatch.R;
import com.draritix.tiktok.tikmatch.page.audiodetail.AudioDetailActivity;
import com.draritix.tiktok.tikmatch.page.history.model.HistoryContentModel;
import com.draritix.tiktok.tikmatch.page.videopartner.ShortVideoPartnerSettingsActivity;

import cache.TrackCache;
import kotlin.collections.CollectionsKt;
import common.IntKeys;
import app.utils.CoroutineScopeUtilsKt;
import sd.AudioPlayControlPresenter;
import sd.CoverImageTarget;
import sd.SongClickListener;
import detail.PlayControlCoroutine;
import sd.SongCardHolder;
import app.history.HistoryViewModel;
import app.history.HistoryFragment;
import app.history.OnNewSongCoroutineKt;
import history.ui.HistoryContentPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.history.items.AudioTrackItem;
import media.MediaRepository;
import kotlin.jvm.internal.Intrinsics;
import app.settings.SettingsFragment;
import song.storage.SongMetadata;
import song.storage.SongUtilsKt;
import tasks.TaskEvents;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * No callback checks kind before casting, so each works only on instances built with the
 * constructor whose type it casts to.
 */
public final class TypedCallback implements
        common.Loader.Callback,
        ListenerSet.Event,
        formats.ExtractorFactory.Callback,
        com.google.android.exoplayer2.source.rtsp.f_2.c_2,
        pooling.Poolable.Listener,
        observing.Observer,
        Preference.OnPreferenceClickListener {
    // Tells which constructor built this instance, and so what type the target has.
    public final int kind;
    public final Object target;

    /**
     * Casts target to Exception and hands it to the listener's onDataError.
     */
    @Override
    public void invoke(Object listener) {
        ((TaskEvents.TaskCallback) listener).onDataError((Exception) this.target);
    }

    /**
     * Needs a kind 2 instance. The snapshot is wrapped before being passed along with the
     * repository.
     */
    @Override
    public void onReady(Object listener, IntKeys snapshot) {
        ((MediaRepository.Listener) listener).onMediaController((MediaRepository) this.target,
                new MediaRepository.Wrapper(snapshot));
    }

    /**
     * Needs a kind 10 instance. It always returns true, marking the click as handled.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsFragment fragment = (SettingsFragment) this.target;
        Intrinsics.checkParameterIsNotNull(fragment, "this$0");
        ShortVideoPartnerSettingsActivity.Companion.start(fragment.requireContext(), false);
        return true;
    }

    /**
     * Needs a kind 6 instance. The track's state and payload are reset before it rejoins
     * freeTracks, so a reused track carries nothing from its last use. No lock is taken here.
     */
    @Override
    public void release(pooling.Poolable buffer) {
        TrackCache cache = (TrackCache) this.target;
        TrackCache.CachedTrack track = (TrackCache.CachedTrack) buffer;
        Objects.requireNonNull(cache);
        track.state = 0;
        track.payload = null;
        cache.freeTracks.add(track);
    }

    /**
     * Needs a kind 4 instance. It checks one candidate codec against the stored Format.
     */
    @Override
    public int evaluate(Object candidate) {
        Format format = (Format) this.target;
        MediaCodecInfo codecInfo = (MediaCodecInfo) candidate;
        int result = -1;
        // Result codes are 1 for a match and 0 for no match. A DecoderQueryException from the
        // codec gives -1.
        try {
            result = codecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException exception) {
        }
        return result;
    }

    /**
     * Dispatches on kind. Kind 7 expects a SongMetadata, kind 8 a List, and any other kind a
     * non-null List of SongMetadata.
     */
    @Override
    public void onResult(Object value) {
        int kind = this.kind;
        if (kind == 7) {
            AudioDetailActivity activity = (AudioDetailActivity) this.target;
            SongMetadata song = (SongMetadata) value;
            Intrinsics.checkParameterIsNotNull(activity, "this$0");
            SongCardHolder songCardHolder = activity.contentPresenter;
            // The presenter is checked before the null-song test, so an unset presenter throws
            // even when song is null.
            if (songCardHolder == null) {
                Intrinsics.throwUninitializedProperty("contentPresenter");
                throw null;
            }
            if (song != null) {
                songCardHolder.song = song;
                ((TextView) songCardHolder.titleView.getValue()).setText(song.getTitle());
                ((TextView) songCardHolder.artistView.getValue()).setText(song.getArtist());
                // This reads back the field set just above, so it holds the same song here.
                SongMetadata current = songCardHolder.song;
                if (current != null) {
                    Glide.with((ImageView) songCardHolder.coverView.getValue()).load(current.getArtThumbUrl())
                            .into((ImageView) songCardHolder.coverView.getValue());
                    // The time is taken just before the background bitmap request and passed to
                    // CoverImageTarget with the holder and song.
                    long currentTimeMillis = System.currentTimeMillis();
                    RequestBuilder request = Glide.with((ImageView) songCardHolder.backgroundView.getValue())
                            .asBitmap().load(current.getArtUrl());
                    request.into(new CoverImageTarget(currentTimeMillis, songCardHolder, current));
                }
                SongMetadata bound = songCardHolder.song;
                if (bound != null) {
                    // Prefer Spotify, then Apple Music, then YouTube for the play button.
                    String spotifyUrl = SongUtilsKt.getSpotifyUrl(bound);
                    // A null or empty link counts as absent and falls through to the next choice.
                    if (spotifyUrl != null && spotifyUrl.length() != 0) {
                        songCardHolder.getPlayButton().setText(R.string.play_in_spotify);
                        songCardHolder.getPlayButton().setIconResource(R.drawable.ic_spotify_logo);
                        songCardHolder.getPlayButton().setIconTintResource(R.color.logo_spotify);
                    } else {
                        String appleMusicUrl = bound.getItunesOpenUrl();
                        boolean hasAppleMusic = appleMusicUrl != null && appleMusicUrl.length() != 0;
                        Button button = songCardHolder.getPlayButton();
                        if (hasAppleMusic) {
                            button.setText(R.string.play_in_apple_music);
                            songCardHolder.getPlayButton().setIconResource(R.drawable.ic_apple_music_logo);
                            // Only the Apple Music label gets the 15sp size.
                            songCardHolder.getPlayButton().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
                        } else {
                            button.setText(R.string.play_in_youtube);
                            songCardHolder.getPlayButton().setIconResource(R.drawable.ic_youtube_logo);
                        }
                        // Both fallback branches clear the icon tint, while the first branch sets
                        // a tint resource instead.
                        songCardHolder.getPlayButton().setIconTint(null);
                    }
                    songCardHolder.getPlayButton().setOnClickListener(new SongClickListener(songCardHolder, bound));
                }
            }
            // As with the card, an unset play-control presenter throws even when song is null.
            AudioPlayControlPresenter playControlPresenter = activity.playControlPresenter;
            if (playControlPresenter == null) {
                Intrinsics.throwUninitializedProperty("playControlPresenter");
                throw null;
            }
            if (song != null) {
                playControlPresenter.song = song;
                // Stores the song first, then starts PlayControlCoroutine on the IO scope with the
                // song and presenter.
                CoroutineScopeUtilsKt.ioScope(new PlayControlCoroutine(song, playControlPresenter, null));
            }
            return;
        }
        if (kind == 8) {
            HistoryFragment fragment = (HistoryFragment) this.target;
            List list = (List) value;
            Intrinsics.checkParameterIsNotNull(fragment, "this$0");
            HistoryContentPresenter presenter = fragment.contentPresenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedProperty("contentPresenter");
                throw null;
            }
            // Renders a history model with only the list, leaving the selected flag null.
            presenter.render(new HistoryContentModel(list, null, 2));
            return;
        }
        // Any kind other than 7 or 8 is treated as a HistoryViewModel (kind 9).
        HistoryViewModel viewModel = (HistoryViewModel) this.target;
        List songs = (List) value;
        Intrinsics.checkParameterIsNotNull(viewModel, "this$0");
        // Throws if the value is null.
        Intrinsics.checkExpressionValueIsNotNull(songs, "song");
        // Only the first song of a non-empty list is used, and an empty list changes nothing.
        if (!songs.isEmpty()) {
            SongMetadata songMetadata = (SongMetadata) CollectionsKt.first(songs);
            ArrayList queue = new ArrayList<>();
            // The new queue starts with every banner item, followed by the song items.
            queue.addAll(viewModel.bannerItems);
            // Look for a queued song with the same id.
            Iterator<SongMetadata> songIterator = viewModel.songItems.iterator();
            Object candidate;
            // Walks songItems until one has the same song id. If none does, including when the
            // list is empty, candidate ends as null.
            do {
                if (!songIterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = songIterator.next();
            } while (((SongMetadata) candidate).getSongId() != songMetadata.getSongId());
            SongMetadata existing = (SongMetadata) candidate;
            if (existing != null) {
                // An equal song already in place means nothing to update, so no coroutine is
                // posted.
                if (Intrinsics.areEqual(existing, songMetadata)) {
                    return;
                }
                List<SongMetadata> songItems = viewModel.songItems;
                // A song with the same id but different contents replaces the old one at its
                // position.
                songItems.set(songItems.indexOf(existing), songMetadata);
            } else {
                // A song with a new id is put at the front of the list.
                viewModel.songItems.add(0, songMetadata);
            }
            // Maps every song item to an AudioTrackItem after the banners. Example with banners
            // [B] and songs [A id 1, C id 3]: an incoming id 3 gives songs [A, X] and queue [B, A,
            // X]. An incoming id 5 gives queue [B, Y, A, C].
            Iterable songItems = viewModel.songItems;
            Iterator iterator = songItems.iterator();
            Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(songItems, 10));
            while (iterator.hasNext()) {
                destination.add(new AudioTrackItem((SongMetadata) iterator.next()));
            }
            queue.addAll(destination);
            // The finished queue goes to onNewSongCoroutine on the UI scope, together with the
            // view model.
            CoroutineScopeUtilsKt.uiScope(continuation -> OnNewSongCoroutineKt.onNewSongCoroutine(viewModel, queue, continuation));
            return;
        }
        return;
    }

    public TypedCallback(RtspMediaSource target) {
        kind = 5;
        this.target = target;
    }

    public TypedCallback(AudioDetailActivity target) {
        kind = 7;
        this.target = target;
    }

    public TypedCallback(Format target) {
        kind = 4;
        this.target = target;
    }

    public TypedCallback(MediaRepository target) {
        kind = 2;
        this.target = target;
    }

    public TypedCallback(SettingsFragment target) {
        kind = 10;
        this.target = target;
    }

    public TypedCallback(TrackCache target) {
        kind = 6;
        this.target = target;
    }

    public TypedCallback(HistoryFragment target) {
        kind = 8;
        this.target = target;
    }

    public TypedCallback(HistoryViewModel target) {
        kind = 9;
        this.target = target;
    }
}
