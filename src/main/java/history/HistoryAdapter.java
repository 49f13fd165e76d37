/*
 * Shows a mixed history list of title, song, banner and placeholder rows, using each item's
 * getType value as the RecyclerView view type. onCreateViewHolder maps the types 0 to 3 to holder
 * classes. onBindViewHolder dispatches on the holder's class and casts the item at the same
 * position to the matching item class, so the type numbers, the holders and the item classes must
 * stay in step. Song rows load their cover with Glide, query metadata while the cover URL is
 * missing, and set up a player button for the first available service.
 */
package history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.draritix.tiktok.tikmatch.R;
import com.draritix.universe.ui.common.BaseViewHolder;

import acr.metadata.ACRMetadataService;
import adapters.DifferAdapter;
import app.history.HistoryDiffCallback;
import history.ui.ClickHandler;
import history.ui.HistoryBannerHolder;
import history.ui.PlaceholderViewHolder;
import history.ui.SimpleViewHolder;
import history.ui.SongClickListener;
import history.ui.SongViewHolder;
import app.history.items.AudioTrackItem;
import app.history.items.HistoryBannerItem;
import app.history.items.HistoryItem;
import app.history.items.HistoryTitleItem;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import song.storage.SongMetadata;
import view.ResultCardBinding;

public final class HistoryAdapter extends DifferAdapter<HistoryItem> {
    public HistoryAdapter() {
        // Items are compared by the shared HistoryDiffCallback singleton.
        super(HistoryDiffCallback.INSTANCE);
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here is what onCreateViewHolder receives, so it must be one of the
        // types mapped there.
        return getCurrentList().get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Nested ternary mapping: 0 gives a banner holder from item_history_banner_ad cast to
        // ViewGroup, 1 a title holder, 2 a song holder, 3 a placeholder holder. Any other value,
        // for example 7, gets an empty View in a BaseViewHolder.
        return viewType != 0 ? viewType != 1 ? viewType != 2 ? viewType != 3 ? new BaseViewHolder(new View(parent.getContext())) : new PlaceholderViewHolder(inflateView(parent, R.layout.item_history_empty_song), 0) : new SongViewHolder(inflateView(parent, R.layout.item_history_song)) : new SimpleViewHolder(inflateView(parent, R.layout.item_history_title)) : new HistoryBannerHolder((ViewGroup) inflateView(parent, R.layout.item_history_banner_ad));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Indexes the same current list that getItemViewType used, so the holder class matches
        // this item's type.
        HistoryItem historyItem = getCurrentList().get(position);
        if (holder instanceof SimpleViewHolder) {
            SimpleViewHolder titleHolder = (SimpleViewHolder) holder;
            // The cast throws ClassCastException if a title holder is bound to an item that is not
            // a HistoryTitleItem.
            Intrinsics.checkNotNullParameter((HistoryTitleItem) historyItem, "model");
            ((TextView) titleHolder.itemView).setText(((HistoryTitleItem) historyItem).title);
        } else if (holder instanceof SongViewHolder) {
            SongViewHolder songHolder = (SongViewHolder) holder;
            AudioTrackItem songItem = (AudioTrackItem) historyItem;
            Intrinsics.checkNotNullParameter(songItem, "model");
            SongMetadata song = songItem.song;
            ResultCardBinding binding = songHolder.getBinding();
            binding.titleView.setText(song.getTitle());
            binding.subtitleView.setText(song.getArtist());
            // The placeholder drawable shows while the cover loads and when the thumbnail URL is
            // absent.
            Glide.with(binding.icon).load(song.getArtThumbUrl()).placeholder(R.drawable.image_placeholder_dark)
                    .into(binding.icon);
            // Holders are recycled, so the listener is replaced on every bind to point at the
            // current song.
            songHolder.itemView.setOnClickListener(new SongClickListener(songHolder, song));
            // Stored on the holder so that later code, including the null check below, reads the
            // song this holder now shows.
            songHolder.song = song;
            // Request metadata when the song has no cover yet.
            String artThumbUrl = song.getArtThumbUrl();
            // An empty URL counts as missing. The request is made on each bind while the URL stays
            // null or empty.
            if (artThumbUrl == null || artThumbUrl.length() == 0) {
                ACRMetadataService.INSTANCE.query(song);
            }
            SongMetadata boundSong = songHolder.song;
            if (boundSong != null) {
                MaterialButton playerButton = songHolder.getBinding().actionButton;
                Intrinsics.checkNotNullExpressionValue(playerButton, "binding.playerButton");
                // Clearing the tint keeps the logo drawables in their own colours.
                playerButton.setIconTint(null);
                // Label the player button by the first available service: Spotify, Apple Music, else YouTube.
                String spotifyId = boundSong.getSpotifyId();
                int iconRes;
                // Example: if the Spotify ID is empty and the iTunes URL is set, the first test
                // fails and the button shows "Music" with ic_apple.
                if (!(spotifyId == null || spotifyId.length() == 0)) {
                    playerButton.setText("Spotify");
                    iconRes = R.drawable.ic_spotify_logo_white;
                } else {
                    String itunesOpenUrl = boundSong.getItunesOpenUrl();
                    if (!(itunesOpenUrl == null || itunesOpenUrl.length() == 0)) {
                        playerButton.setText("Music");
                        iconRes = R.drawable.ic_apple;
                    } else {
                        playerButton.setText("YouTube");
                        iconRes = R.drawable.ic_youtube_logo_white;
                    }
                }
                playerButton.setIconResource(iconRes);
                // The click handler receives the same song the button label was chosen from.
                playerButton.setOnClickListener(new ClickHandler(songHolder, boundSong));
            }
        } else if (holder instanceof HistoryBannerHolder) {
            // Banner rows only check the item's cast here and set no content.
            Intrinsics.checkNotNullParameter((HistoryBannerItem) historyItem, "model");
        }
    }
}
