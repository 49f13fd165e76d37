/*
 * Wraps one song as a song-card row of view type 2, compared by the song it holds.
 */
package app.history.items;

import song.storage.SongMetadata;

/**
 * A song card of the history list.
 */
public final class AudioTrackItem extends HistoryItem {
    public final SongMetadata song;

    public AudioTrackItem(SongMetadata song) {
        this.song = song;
    }

    @Override
    public int getType() {
        return 2;
    }

    /**
     * HistoryDiffCallback's content check uses this, so a card whose song is equal counts as
     * unchanged.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof AudioTrackItem && ((AudioTrackItem) obj).song.equals(song);
    }

    @Override
    public int hashCode() {
        return song.hashCode();
    }
}
