/*
 * Groups a match's links to outside services, parsed from the JSON keys spotify, deezer and
 * youtube. Spotify and Deezer share ExternalMetadataItem, while YouTube uses
 * ExternalMetadataYoutubeItem, which carries only a video id. Any of the three is null when its
 * key is missing, and equality compares all three with null-aware checks.
 */
package acr.metadata;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalMetadata {
    @SerializedName("spotify")
    private ExternalMetadataItem spotify;
    @SerializedName("deezer")
    private ExternalMetadataItem deezer;
    @SerializedName("youtube")
    private ExternalMetadataYoutubeItem youtube;

    public final ExternalMetadataItem getDeezer() {
        return this.deezer;
    }

    public final ExternalMetadataItem getSpotify() {
        return this.spotify;
    }

    public final ExternalMetadataYoutubeItem getYoutube() {
        return this.youtube;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExternalMetadata)) {
            return false;
        }
        ExternalMetadata other = (ExternalMetadata) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so an
        // object lacking deezer equals another that also lacks it.
        if (!Intrinsics.areEqual(spotify, other.spotify)) {
            return false;
        }
        if (!Intrinsics.areEqual(deezer, other.deezer)) {
            return false;
        }
        if (!Intrinsics.areEqual(youtube, other.youtube)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ExternalMetadataItem spotify = this.spotify;
        // Example: with spotify hash s, deezer null and youtube hash y, the result is (s*31 +
        // 0)*31 + y.
        int i1 = (spotify == null ? 0 : spotify.hashCode()) * 31;
        ExternalMetadataItem deezer = this.deezer;
        int i2 = (i1 + (deezer == null ? 0 : deezer.hashCode())) * 31;
        ExternalMetadataYoutubeItem youtube = this.youtube;
        return i2 + (youtube != null ? youtube.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ExternalMetadata(spotify=" + this.spotify + ", deezer=" + this.deezer + ", youtube=" + this.youtube + ')';
    }
}
