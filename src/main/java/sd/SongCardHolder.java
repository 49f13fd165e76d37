/*
 * Holds the views of a song card in an activity, each found by id through a Lazy on first use. The
 * constructor resolves the more button at once and attaches a ButtonClickListener. That listener
 * opens the action list for the current song, so song must be assigned before the button is
 * tapped. Other code reaches the cover image through coverImageOf and the open-in-player button
 * through getPlayButton.
 */
package sd;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.draritix.tiktok.tikmatch.R;

import kotlin.LazyKt;
import kotlin.Lazy;
import androidx.appcompat.app.AppCompatActivity;
import song.storage.SongMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SongCardHolder {
    public final AppCompatActivity activity;
    /**
     * Field initializers run before the constructor body, so these Lazies already exist when it
     * runs. None is resolved until it is read.
     */
    public final Lazy backgroundView = LazyKt.lazy(new CoverImageFinder());
    public final Lazy coverView = LazyKt.lazy(new CoverThumbImageFinder());
    public final Lazy titleView = LazyKt.lazy(new TitleFinder());
    public final Lazy artistView = LazyKt.lazy(new ArtistFinder());
    public final Lazy openInPlayerButtonLazy = LazyKt.lazy(new OpenInPlayerButtonFinder());
    public final Lazy moreButtonLazy;
    /**
     * Read by the more button's listener, which requires it to be non-null. It stays null until
     * set from outside.
     */
    public SongMetadata song;

    public SongCardHolder(AppCompatActivity activity) {
        this.activity = activity;
        // Assigned before the next line reads it; swapping the two lines would read a null field.
        this.moreButtonLazy = LazyKt.lazy(new MoreButtonFinder());
        ((MaterialButton) this.moreButtonLazy.getValue()).setOnClickListener(new ButtonClickListener(this));
    }

    /**
     * Resolves the view looked up by the cover_image id on its first call. CoverImageTarget uses
     * it for both of its Glide calls.
     */
    public static final ImageView coverImageOf(SongCardHolder holder) {
        return (ImageView) holder.backgroundView.getValue();
    }

    public final MaterialButton getPlayButton() {
        return (MaterialButton) this.openInPlayerButtonLazy.getValue();
    }

    private final class CoverImageFinder extends Lambda implements Function0 {
        CoverImageFinder() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (ImageView) activity.findViewById(R.id.cover_image);
        }
    }

    private final class CoverThumbImageFinder extends Lambda implements Function0 {
        CoverThumbImageFinder() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (ImageView) activity.findViewById(R.id.cover_thumb_image);
        }
    }

    private final class TitleFinder extends Lambda implements Function0 {
        TitleFinder() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (TextView) activity.findViewById(R.id.title);
        }
    }

    private final class ArtistFinder extends Lambda implements Function0 {
        ArtistFinder() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (TextView) activity.findViewById(R.id.artist);
        }
    }

    private final class OpenInPlayerButtonFinder extends Lambda implements Function0 {
        OpenInPlayerButtonFinder() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (MaterialButton) activity.findViewById(R.id.open_in_player_button);
        }
    }

    private final class MoreButtonFinder extends Lambda implements Function0 {
        MoreButtonFinder() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (MaterialButton) activity.findViewById(R.id.more_button);
        }
    }
}
