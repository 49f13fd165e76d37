/*
 * Describes one service's view of a match: the track with its id and name, the artists and the
 * album, all parsed by Gson from the JSON keys track, artists and album. Artists reuse Album
 * because each entry needs only a name. The nested Track class follows the same null-aware value
 * equality, so two items are equal only when their tracks, artist lists and albums all match.
 */
package acr.metadata;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ExternalMetadataItem {
    @SerializedName("track")
    private Track track;
    @SerializedName("artists")
    private List<Album> artists;
    @SerializedName("album")
    private Album album;

    public final List<Album> getArtists() {
        return this.artists;
    }

    public final ExternalMetadataItem.Track getTrack() {
        return this.track;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExternalMetadataItem)) {
            return false;
        }
        ExternalMetadataItem other = (ExternalMetadataItem) o;
        if (!Intrinsics.areEqual(track, other.track)) {
            return false;
        }
        if (!Intrinsics.areEqual(artists, other.artists)) {
            return false;
        }
        if (!Intrinsics.areEqual(album, other.album)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Track track = this.track;
        int i = (track == null ? 0 : track.hashCode()) * 31;
        List<Album> artists = this.artists;
        int i1 = (i + (artists == null ? 0 : artists.hashCode())) * 31;
        Album album = this.album;
        return i1 + (album != null ? album.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ExternalMetadataItem(track=" + this.track + ", artists=" + this.artists + ", album=" + this.album + ')';
    }

    /**
     * Holds the service's own track id and display name; either one is null when its key is
     * missing.
     */
    public static final class Track {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;

        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Track)) {
                return false;
            }
            Track other = (Track) o;
            if (!Intrinsics.areEqual(id, other.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(name, other.name)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String id = this.id;
            // With id null and name n, the hash is 0*31 + hash(n), which is just the name's own
            // hash.
            int i = (id == null ? 0 : id.hashCode()) * 31;
            String name = this.name;
            return i + (name != null ? name.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Track(id=" + this.id + ", name=" + this.name + ')';
        }
    }
}
