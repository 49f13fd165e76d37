/*
 * Builds a track.getInfo request URL for one song. The fixed base text goes through
 * MusicEndpoint.url, then Uri.Builder appends the API key, the simplified title and the primary
 * artist, and adds the album only when the song has one. Uri.Builder encodes each value as a query
 * parameter.
 */
package music;

import android.net.Uri;

import song.storage.SongMetadata;
import song.storage.SongUtilsKt;

public final class TrackInfoUrlBuilder extends MusicEndpoint {

    public final String buildUrl(SongMetadata song) {
        Uri.Builder builder = Uri.parse(MusicEndpoint.url("http://ws.audioscrobbler.com/2.0/?method=track.getInfo&format=json"))
                .buildUpon()
                .appendQueryParameter("api_key", "YOUR_LASTFM_API_KEY")
                .appendQueryParameter("track", SongUtilsKt.getSimplifiedTitle(song));
        String artist = SongUtilsKt.getPrimaryArtist(song);
        // A null primary artist still sends the artist parameter, with an empty value.
        if (artist == null) {
            artist = "";
        }

        builder = builder.appendQueryParameter("artist", artist);
        String album = song.getAlbum();
        // The album parameter is left out entirely when the album is null or empty.
        if (!(album == null || album.length() == 0)) {
            builder.appendQueryParameter("album", song.getAlbum());
        }

        return builder.build().toString();
    }
}
