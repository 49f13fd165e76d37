/*
 * Holder for a song result card in the history grid. Its child views are looked up lazily on the
 * first getBinding call. At construction it registers a callback with the metadata service; when a
 * query result arrives for the song this row shows, the cover is reloaded with Glide. For that
 * match to work, the song field must be set by whatever binds the row.
 */
package history.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.draritix.tiktok.tikmatch.R;

import acr.metadata.ACRMetadataService;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.bumptech.glide.Glide;

import song.storage.SongMetadata;

import kotlin.jvm.internal.Intrinsics;

import view.ResultCardBinding;

import views.ViewAnimations;

public class SongViewHolder extends RecyclerView.ViewHolder {
    /**
     * Song currently shown. It is null until bound, and the callback then compares null with the
     * incoming title.
     */
    public SongMetadata song;
    public final View itemView;
    public final Lazy<ResultCardBinding> binding;
    public Function1<? super SongMetadata, Unit> onSongChanged;

    public SongViewHolder(View view) {
        super(view);
        this.itemView = view;
        // Reloads the cover when the queried song matches the one shown here.
        this.onSongChanged = (newSong) -> {
            Intrinsics.checkNotNullParameter(newSong, "song");
            SongMetadata current = song;
            // Matching uses the combined title-and-artist text, not an id, so any song with the
            // same text refreshes this cover.
            if (Intrinsics.areEqual(current == null ? null : current.getTitleWithArtist(), newSong.getTitleWithArtist())) {
                Glide.with(getBinding().icon).load(newSong.getArtThumbUrl()).placeholder(R.drawable.image_placeholder_light).into(getBinding().icon);
            }
            return Unit.INSTANCE;
        };
        this.binding = LazyKt.lazy(() -> {
            return SongViewHolder.bindViews(view);
        });
        // Registered once per holder, at construction.
        ACRMetadataService.INSTANCE.addQueryCallback(onSongChanged);
    }

    private static ResultCardBinding bindViews(View view) {
        // id follows the last lookup, so the exception names the first required child that is
        // missing. For example, a missing song_cover reports song_cover.
        int id = R.id.play_button;
        ImageView playButton = (ImageView) ViewAnimations.findView(view, R.id.play_button);
        if (playButton != null) {
            id = R.id.player_button;
            MaterialButton playerButton = (MaterialButton) ViewAnimations.findView(view, R.id.player_button);
            if (playerButton != null) {
                id = R.id.song_cover;
                ImageView cover = (ImageView) ViewAnimations.findView(view, R.id.song_cover);
                if (cover != null) {
                    id = R.id.song_subtitle;
                    TextView subtitle = (TextView) ViewAnimations.findView(view, R.id.song_subtitle);
                    if (subtitle != null) {
                        id = R.id.song_title;
                        TextView title = (TextView) ViewAnimations.findView(view, R.id.song_title);
                        if (title != null) {
                            // The root itself is cast to MaterialCardView, so a layout with a
                            // different root type throws ClassCastException here.
                            return new ResultCardBinding((MaterialCardView) view, playButton, playerButton, cover, title, subtitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final ResultCardBinding getBinding() {
        return binding.getValue();
    }
}
