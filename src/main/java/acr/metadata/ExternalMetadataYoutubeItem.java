/*
 * Holds the YouTube video id for a match, read from the JSON key vid, with equality and hashing
 * based on that id alone.
 */
package acr.metadata;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalMetadataYoutubeItem {
    @SerializedName("vid")
    private String videoId;

    public final String getVideoId() {
        return this.videoId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExternalMetadataYoutubeItem)) {
            return false;
        }
        ExternalMetadataYoutubeItem other = (ExternalMetadataYoutubeItem) o;
        if (!Intrinsics.areEqual(videoId, other.videoId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String videoId = this.videoId;
        // A missing id hashes to 0, the same as any other item without a vid key.
        return videoId == null ? 0 : videoId.hashCode();
    }

    @Override
    public String toString() {
        // The string form labels the id as vid, matching the JSON key rather than the field name.
        return "ExternalMetadataYoutubeItem(vid=" + this.videoId + ')';
    }
}
