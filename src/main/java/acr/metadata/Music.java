/*
 * Describes one matched track from a recognition result, filled by Gson from eleven JSON keys
 * covering position, score, links to outside services, release data, artists, duration, title,
 * label and album. Getters expose album, artists, duration, external links, play offset and title.
 * The remaining fields reach callers only through equals, hashCode and toString. Equality and
 * hashing walk all eleven fields in the same order, so the two stay consistent.
 */
package acr.metadata;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class Music {

    /**
     * All numeric fields are boxed Longs, so a missing key leaves null rather than 0, and callers
     * must check before unboxing.
     */
    @SerializedName("play_offset_ms")
    private Long playOffsetMs;

    @SerializedName("result_from")
    private Long resultFrom;

    @SerializedName("score")
    private Long score;

    /**
     * Links this match to its Spotify, Deezer and YouTube entries; it is null when the response
     * has no external_metadata key.
     */
    @SerializedName("external_metadata")
    private ExternalMetadata externalMetadata;

    @SerializedName("release_date")
    private String releaseDate;

    @SerializedName("acrid")
    private String acrid;

    /**
     * Artists reuse Album, since each entry carries just a name, and list order matters for
     * equality.
     */
    @SerializedName("artists")
    private List<Album> artists;

    @SerializedName("duration_ms")
    private Long durationMs;

    @SerializedName("title")
    private String title;

    @SerializedName("label")
    private String label;

    @SerializedName("album")
    private Album album;

    public final Album getAlbum() {
        return album;
    }

    public final List<Album> getArtists() {
        return artists;
    }

    public final Long getDurationMs() {
        return durationMs;
    }

    public final ExternalMetadata getExternalMetadata() {
        return externalMetadata;
    }

    public final Long getPlayOffsetMs() {
        return playOffsetMs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Music)) {
            return false;
        }
        Music other = (Music) o;
        // Checks run in declaration order and stop at the first mismatch, so two matches that
        // differ only in score are unequal.
        if (!Intrinsics.areEqual(playOffsetMs, other.playOffsetMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(resultFrom, other.resultFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(score, other.score)) {
            return false;
        }
        if (!Intrinsics.areEqual(externalMetadata, other.externalMetadata)) {
            return false;
        }
        if (!Intrinsics.areEqual(releaseDate, other.releaseDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(acrid, other.acrid)) {
            return false;
        }
        if (!Intrinsics.areEqual(artists, other.artists)) {
            return false;
        }
        if (!Intrinsics.areEqual(durationMs, other.durationMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(label, other.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(album, other.album)) {
            return false;
        }
        return true;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        Long playOffsetMs = this.playOffsetMs;
        // Each step adds the next field's hash, or 0 for null, then multiplies by 31; int overflow
        // simply wraps, which does not harm hashing.
        int i1 = (playOffsetMs == null ? 0 : playOffsetMs.hashCode()) * 31;
        Long resultFrom = this.resultFrom;
        int i2 = (i1 + (resultFrom == null ? 0 : resultFrom.hashCode())) * 31;
        Long score = this.score;
        int i3 = (i2 + (score == null ? 0 : score.hashCode())) * 31;
        ExternalMetadata externalMetadata = this.externalMetadata;
        int i4 = (i3 + (externalMetadata == null ? 0 : externalMetadata.hashCode())) * 31;
        String releaseDate = this.releaseDate;
        int i5 = (i4 + (releaseDate == null ? 0 : releaseDate.hashCode())) * 31;
        String acrid = this.acrid;
        int i6 = (i5 + (acrid == null ? 0 : acrid.hashCode())) * 31;
        List<Album> artists = this.artists;
        int i7 = (i6 + (artists == null ? 0 : artists.hashCode())) * 31;
        Long durationMs = this.durationMs;
        int i8 = (i7 + (durationMs == null ? 0 : durationMs.hashCode())) * 31;
        String title = this.title;
        int i10 = (i8 + (title == null ? 0 : title.hashCode())) * 31;
        String label = this.label;
        int i11 = (i10 + (label == null ? 0 : label.hashCode())) * 31;
        Album album = this.album;
        return i11 + (album != null ? album.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The labels playOffsetMS and durationMS are capitalized differently from the fields, so
        // searches of logged output must use these spellings.
        return "Music(playOffsetMS=" + this.playOffsetMs + ", resultFrom=" + this.resultFrom + ", score=" + this.score + ", externalMetadata=" + this.externalMetadata + ", releaseDate=" + this.releaseDate + ", acrid=" + this.acrid + ", artists=" + this.artists + ", durationMS=" + this.durationMs + ", title=" + this.title + ", label=" + this.label + ", album=" + this.album + ')';
    }
}
