package app.history;

import androidx.recyclerview.widget.DiffUtil;

import app.history.items.AudioTrackItem;
import app.history.items.HistoryItem;

/**
 * Diff for the history list: a song is the same item when its song id is; other rows when their
 * type is.
 */
public final class HistoryDiffCallback extends DiffUtil.ItemCallback<HistoryItem> {
    public static final HistoryDiffCallback INSTANCE = new HistoryDiffCallback();

    @Override
    public boolean areItemsTheSame(HistoryItem oldItem, HistoryItem newItem) {
        if (oldItem instanceof AudioTrackItem && newItem instanceof AudioTrackItem) {
            return ((AudioTrackItem) oldItem).song.getSongId() == ((AudioTrackItem) newItem).song.getSongId();
        }
        return oldItem.getType() == newItem.getType();
    }

    @Override
    public boolean areContentsTheSame(HistoryItem oldItem, HistoryItem newItem) {
        return oldItem.equals(newItem);
    }
}
