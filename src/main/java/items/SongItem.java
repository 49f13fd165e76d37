/*
 * Wraps one trending song as a home-list row of view type 2; its equality and hash follow the
 * wrapped song.
 */
package items;

import song.storage.SongMetadata;

/**
 * A trending song card of the home list.
 */
public final class SongItem extends HomeItem {
    public final SongMetadata song;

    public SongItem(SongMetadata song) {
        this.song = song;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public long getKey() {
        // The key is the int hash of the title with artist, widened to long.
        return song.getTitleWithArtist().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SongItem && ((SongItem) obj).song.equals(song);
    }

    @Override
    public int hashCode() {
        return song.hashCode();
    }
}
