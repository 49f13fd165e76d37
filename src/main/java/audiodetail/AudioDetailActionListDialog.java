/*
 * Shows a bottom-sheet action list for one song that arrives in the fragment arguments. After the
 * layout is inflated, onViewCreated fills the cover, title and artist from that song. It then
 * hides the rows for services the song has no id or link for, and hides the remove row for songs
 * without a stored id. Each row gets a click listener that holds this dialog plus an action index.
 * The listeners read the song back through getSong and usually finish through openUrl or dismiss.
 * Every view field is a lazy lookup in rootView, so none may be read before onCreateView has run.
 */
package audiodetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.draritix.tiktok.tikmatch.R;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import song.storage.SongMetadata;

import views.ViewAnimations;

public final class AudioDetailActionListDialog extends BottomSheetDialogFragment {
    public static final String TAG = AudioDetailActionListDialog.class.getSimpleName();
    /**
     * Set in onCreateView and read by every view lazy below; a lazy resolved while this is still
     * null throws a NullPointerException inside findViewById.
     */
    public View rootView;
    /**
     * Resolved on the first getSong call from the "EXTRA_SONG" argument, then cached, so every
     * later call returns the same SongMetadata instance.
     */
    public final Lazy songLazy;
    /**
     * Each view lazy runs findViewById once and keeps the result for every later getValue on it.
     */
    public final Lazy coverImageLazy;
    public final Lazy titleViewLazy;
    public final Lazy artistViewLazy;
    public final Lazy openInSpotifyViewLazy;
    public final Lazy openInYoutubeViewLazy;
    public final Lazy openInDeezerViewLazy;
    public final Lazy openInAppleMusicViewLazy;
    public final Lazy searchOnWebViewLazy;
    public final Lazy removeViewLazy;
    public final Lazy shareViewLazy;

    /**
     * Throws if the fragment has no arguments or the argument is missing; see SongInit.
     */
    public final SongMetadata getSong() {
        return (SongMetadata) this.songLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; passing true would attach it twice.
        View root = inflater.inflate(R.layout.dialog_audio_detail_action_list, container, false);
        // Must be stored before any view lazy is read, which first happens in onViewCreated.
        this.rootView = root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Glide.with(view) ties the thumbnail load to that view, and into() places the result in
        // the same cover ImageView.
        Glide.with((ImageView) this.coverImageLazy.getValue()).load(getSong().getArtThumbUrl()).into((ImageView) this.coverImageLazy.getValue());
        ((TextView) this.titleViewLazy.getValue()).setText(getSong().getTitle());
        ((TextView) this.artistViewLazy.getValue()).setText(getSong().getArtist());
        View spotifyView = (View) this.openInSpotifyViewLazy.getValue();
        String spotifyId = getSong().getSpotifyId();
        // true ^ (empty) is a negation, so the row shows only for a non-empty id: "" gives true ^
        // true = false and the row is hidden, while "abc" gives true ^ false = true and it is
        // shown.
        ViewAnimations.setVisible(spotifyView, true ^ (spotifyId == null || spotifyId.length() == 0), false, 2);
        View deezerView = (View) this.openInDeezerViewLazy.getValue();
        String deezerId = getSong().getDeezerId();
        ViewAnimations.setVisible(deezerView, true ^ (deezerId == null || deezerId.length() == 0), false, 2);
        View appleMusicView = (View) this.openInAppleMusicViewLazy.getValue();
        String itunesOpenUrl = getSong().getItunesOpenUrl();
        ViewAnimations.setVisible(appleMusicView, true ^ (itunesOpenUrl == null || itunesOpenUrl.length() == 0), false, 2);
        View removeView = (View) this.removeViewLazy.getValue();
        // Removal needs a stored row, so the row appears only for a positive id; an id of 0 hides
        // it.
        ViewAnimations.setVisible(removeView, getSong().getSongId() > 0L, false, 2);
        ((View) this.openInSpotifyViewLazy.getValue()).setOnClickListener(new SongActionClickListener(this, 0));
        ((View) this.openInYoutubeViewLazy.getValue()).setOnClickListener(new LinkActionClickListener(this, 0));
        ((View) this.openInDeezerViewLazy.getValue()).setOnClickListener(new SongActionClickListener(this, 1));
        ((View) this.searchOnWebViewLazy.getValue()).setOnClickListener(new LinkActionClickListener(this, 1));
        ((View) this.openInAppleMusicViewLazy.getValue()).setOnClickListener(new SongActionClickListener(this, 2));
        ((View) this.removeViewLazy.getValue()).setOnClickListener(new LinkActionClickListener(this, 2));
        ((View) this.shareViewLazy.getValue()).setOnClickListener(new SongActionClickListener(this, 3));
    }

    public final void openUrl(String url) {
        // If no installed app handles ACTION_VIEW for the URI, startActivity throws
        // ActivityNotFoundException and the dismiss below is skipped.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        // Closes the sheet once the external app has been launched, so the user does not come back
        // to the open action list.
        dismiss();
    }

    private final class SongInit extends Lambda implements Function0 {
        public SongInit() {
            super(0);
        }

        @Override
        public final SongMetadata invoke() {
            Bundle bundle = AudioDetailActionListDialog.this.getArguments();
            if (bundle != null) {
                // A bundle without "EXTRA_SONG" yields null here, and requireNonNull turns that
                // into a NullPointerException.
                Parcelable parcelable = bundle.getParcelable("EXTRA_SONG");
                Objects.requireNonNull(parcelable);
                return (SongMetadata) parcelable;
            }
            // Reached only when getArguments returns null, meaning the fragment was created
            // without a bundle.
            throw new IllegalStateException("Fragment " + AudioDetailActionListDialog.this + " does not have any arguments.");
        }
    }

    private final class CoverImageInit extends Lambda implements Function0 {
        public CoverImageInit() {
            super(0);
        }

        @Override
        public final ImageView invoke() {
            // Reads rootView at first use, so this works only after onCreateView.
            View view = AudioDetailActionListDialog.this.rootView;
            return (ImageView) view.findViewById(R.id.cover_image);
        }
    }

    private final class TitleViewInit extends Lambda implements Function0 {
        public TitleViewInit() {
            super(0);
        }

        @Override
        public final TextView invoke() {
            View view = AudioDetailActionListDialog.this.rootView;
            return (TextView) view.findViewById(R.id.title_view);
        }
    }

    private final class ArtistViewInit extends Lambda implements Function0 {
        public ArtistViewInit() {
            super(0);
        }

        @Override
        public final TextView invoke() {
            View view = AudioDetailActionListDialog.this.rootView;
            return (TextView) view.findViewById(R.id.artist_view);
        }
    }

    private final class OpenInSpotifyViewInit extends Lambda implements Function0 {
        public OpenInSpotifyViewInit() {
            super(0);
        }

        @Override
        public final View invoke() {
            View view = AudioDetailActionListDialog.this.rootView;
            return view.findViewById(R.id.open_in_spotify);
        }
    }

    private final class OpenInYoutubeViewInit extends Lambda implements Function0 {
        public OpenInYoutubeViewInit() {
            super(0);
        }

        @Override
        public final View invoke() {
            View view = AudioDetailActionListDialog.this.rootView;
            return view.findViewById(R.id.open_in_youtube);
        }
    }

    private final class OpenInDeezerViewInit extends Lambda implements Function0 {
        public OpenInDeezerViewInit() {
            super(0);
        }

        @Override
        public final View invoke() {
            View view = AudioDetailActionListDialog.this.rootView;
            return view.findViewById(R.id.open_in_deezer);
        }
    }

    private final class OpenInAppleMusicViewInit extends Lambda implements Function0 {
        public OpenInAppleMusicViewInit() {
            super(0);
        }

        @Override
        public final View invoke() {
            View view = AudioDetailActionListDialog.this.rootView;
            return view.findViewById(R.id.open_in_apple_music);
        }
    }

    private final class SearchOnWebViewInit extends Lambda implements Function0 {
        public SearchOnWebViewInit() {
            super(0);
        }

        @Override
        public final View invoke() {
            View view = AudioDetailActionListDialog.this.rootView;
            return view.findViewById(R.id.search_on_web);
        }
    }

    private final class RemoveViewInit extends Lambda implements Function0 {
        public RemoveViewInit() {
            super(0);
        }

        @Override
        public final View invoke() {
            View view = AudioDetailActionListDialog.this.rootView;
            // The remove row is the view with id remove_from_history, which is the row the
            // positive-songId check shows or hides.
            return view.findViewById(R.id.remove_from_history);
        }
    }

    private final class ShareViewInit extends Lambda implements Function0 {
        public ShareViewInit() {
            super(0);
        }

        @Override
        public final View invoke() {
            View view = AudioDetailActionListDialog.this.rootView;
            return view.findViewById(R.id.share);
        }
    }

    /**
     * Only wraps each initializer in a lazy; nothing reads the arguments or the views until
     * getSong or getValue is first called.
     */
    public AudioDetailActionListDialog() {
        songLazy = LazyKt.lazy(new SongInit());
        coverImageLazy = LazyKt.lazy(new CoverImageInit());
        titleViewLazy = LazyKt.lazy(new TitleViewInit());
        artistViewLazy = LazyKt.lazy(new ArtistViewInit());
        openInSpotifyViewLazy = LazyKt.lazy(new OpenInSpotifyViewInit());
        openInYoutubeViewLazy = LazyKt.lazy(new OpenInYoutubeViewInit());
        openInDeezerViewLazy = LazyKt.lazy(new OpenInDeezerViewInit());
        openInAppleMusicViewLazy = LazyKt.lazy(new OpenInAppleMusicViewInit());
        searchOnWebViewLazy = LazyKt.lazy(new SearchOnWebViewInit());
        removeViewLazy = LazyKt.lazy(new RemoveViewInit());
        shareViewLazy = LazyKt.lazy(new ShareViewInit());
    }
}
