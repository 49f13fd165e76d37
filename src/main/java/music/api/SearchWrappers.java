package music.api;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class SearchWrappers {
    public static final class SearchResponse {
        /**
         * Null when the JSON has no "results" key; the getter hands out the list Gson built, not a
         * copy.
         */
        @SerializedName("results")
        private List<TrackResult> results;

        public final List<TrackResult> getResults() {
            return results;
        }

        @Override
        public boolean equals(Object o) {
            // The same instance returns true before any field comparison.
            if (this == o) {
                return true;
            }
            if (!(o instanceof SearchResponse)) {
                return false;
            }
            SearchResponse other = (SearchResponse) o;
            if (!Objects.equals(results, other.results)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // List hash, so it depends on every result's hashCode in order; a null list hashes to
            // 0.
            return results == null ? 0 : results.hashCode();
        }

        @Override
        public String toString() {
            return "Response(results=" + results + ")";
        }

        public static final class TrackResult {
            @SerializedName("artistName")
            private String artistName;
            /**
             * The JSON key "id" is stored as trackId.
             */
            @SerializedName("id")
            private String trackId;
            @SerializedName("releaseDate")
            private String releaseDate;
            @SerializedName("trackName")
            private String trackName;
            /**
             * A boxed Long, so an absent duration stays null rather than becoming 0.
             */
            @SerializedName("trackTimeMillis")
            private Long trackTimeMillis;
            @SerializedName("copyright")
            private String copyright;
            @SerializedName("artistId")
            private String artistId;
            @SerializedName("artworkUrl30")
            private String artworkUrl30;
            @SerializedName("artworkUrl100")
            private String artworkUrl100;
            @SerializedName("previewUrl")
            private String previewUrl;
            @SerializedName("trackViewUrl")
            private String trackViewUrl;

            public final String getPreviewUrl() {
                return previewUrl;
            }

            public final String getTrackViewUrl() {
                return trackViewUrl;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof TrackResult)) {
                    return false;
                }
                TrackResult other = (TrackResult) o;
                // Checks the eleven fields in declaration order and stops at the first difference;
                // two nulls count as equal.
                if (!Objects.equals(artistName, other.artistName)) {
                    return false;
                }
                if (!Objects.equals(trackId, other.trackId)) {
                    return false;
                }
                if (!Objects.equals(releaseDate, other.releaseDate)) {
                    return false;
                }
                if (!Objects.equals(trackName, other.trackName)) {
                    return false;
                }
                if (!Objects.equals(trackTimeMillis, other.trackTimeMillis)) {
                    return false;
                }
                if (!Objects.equals(copyright, other.copyright)) {
                    return false;
                }
                if (!Objects.equals(artistId, other.artistId)) {
                    return false;
                }
                if (!Objects.equals(artworkUrl30, other.artworkUrl30)) {
                    return false;
                }
                if (!Objects.equals(artworkUrl100, other.artworkUrl100)) {
                    return false;
                }
                if (!Objects.equals(previewUrl, other.previewUrl)) {
                    return false;
                }
                if (!Objects.equals(trackViewUrl, other.trackViewUrl)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Each field's hash, with null as 0, is added, and the total is multiplied by 31
                // before the next field, ten times in all; ints wrap on overflow, which does no
                // harm for hashing.
                int result = (artistName == null ? 0 : artistName.hashCode()) * 31;
                result = (result + (trackId == null ? 0 : trackId.hashCode())) * 31;
                result = (result + (releaseDate == null ? 0 : releaseDate.hashCode())) * 31;
                result = (result + (trackName == null ? 0 : trackName.hashCode())) * 31;
                result = (result + (trackTimeMillis == null ? 0 : trackTimeMillis.hashCode())) * 31;
                result = (result + (copyright == null ? 0 : copyright.hashCode())) * 31;
                result = (result + (artistId == null ? 0 : artistId.hashCode())) * 31;
                result = (result + (artworkUrl30 == null ? 0 : artworkUrl30.hashCode())) * 31;
                result = (result + (artworkUrl100 == null ? 0 : artworkUrl100.hashCode())) * 31;
                result = (result + (previewUrl == null ? 0 : previewUrl.hashCode())) * 31;
                // The last field is added without a multiplier, so a result with only trackViewUrl
                // set hashes to that string's hash, while artistName alone ends up multiplied by
                // 31 ten times.
                return result + (trackViewUrl != null ? trackViewUrl.hashCode() : 0);
            }

            @Override
            public String toString() {
                // Some labels differ from the field names: trackId prints as id, trackName as name
                // and trackTimeMillis as duration.
                return "Result(artistName=" + artistName + ", id=" + trackId
                        + ", releaseDate=" + releaseDate + ", name=" + trackName
                        + ", duration=" + trackTimeMillis + ", copyright=" + copyright + ", artistId="
                        + artistId + ", artistUrl=" + artworkUrl30 + ", artworkUrl100="
                        + artworkUrl100 + ", previewUrl=" + previewUrl + ", trackViewUrl="
                        + trackViewUrl + ")";
            }
        }
    }
}
