/*
 * Gson model for a preview response: an album with cover image URLs, plus a preview string. Both
 * levels compare by value, field by field with null-tolerant Objects.equals. They hash from the
 * same fields, so equal objects hash alike.
 */
package music.api;

import java.util.Objects;

import hashing.HashCodes;

import com.google.gson.annotations.SerializedName;

public final class PreviewResponses {
    public static final class PreviewResponse {
        /**
         * Gson fills these from the "album" and "preview" keys; a missing key leaves the field
         * null, which the getters return as is.
         */
        @SerializedName("album")
        private final AlbumCovers album = null;
        @SerializedName("preview")
        private final String preview = null;

        public final AlbumCovers getAlbum() {
            return album;
        }

        public final String getPreview() {
            return preview;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PreviewResponse)) {
                return false;
            }
            // Equal only when both album and preview match, where two nulls count as equal.
            PreviewResponse other = (PreviewResponse) o;
            if (!Objects.equals(album, other.album)) {
                return false;
            }
            if (!Objects.equals(preview, other.preview)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Album hash times 31 plus preview hash, with null counting as 0: with no album and
            // preview "a" the result is 0*31 + 97 = 97.
            int result = (album == null ? 0 : album.hashCode()) * 31;
            return result + (preview != null ? preview.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Response(album=" + album + ", preview=" + preview + ")";
        }

        /**
         * Holds four cover URLs in size order; only the medium and XL ones have getters, but all
         * four count in equals, hashCode and toString.
         */
        public static final class AlbumCovers {
            @SerializedName("cover_small")
            private String coverSmall;
            @SerializedName("cover_medium")
            private String coverMedium;
            @SerializedName("cover_big")
            private String coverBig;
            @SerializedName("cover_xl")
            private String coverXl;

            public final String getCoverMedium() {
                return coverMedium;
            }

            public final String getCoverXl() {
                return coverXl;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof AlbumCovers)) {
                    return false;
                }
                AlbumCovers other = (AlbumCovers) o;
                if (!Objects.equals(coverSmall, other.coverSmall)) {
                    return false;
                }
                if (!Objects.equals(coverMedium, other.coverMedium)) {
                    return false;
                }
                if (!Objects.equals(coverBig, other.coverBig)) {
                    return false;
                }
                if (!Objects.equals(coverXl, other.coverXl)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Starts from the small cover's hash times 31, then folds in the medium and big
                // covers with HashCodes.combine and a factor of 31, then adds the XL hash
                // unmultiplied.
                int result = (coverSmall == null ? 0 : coverSmall.hashCode()) * 31;
                int withMedium = HashCodes.combine(coverMedium, result, 31);
                int withBig = HashCodes.combine(coverBig, withMedium, 31);
                return (coverXl == null ? 0 : coverXl.hashCode()) + withBig;
            }

            @Override
            public String toString() {
                return "Album(coverSmall=" + coverSmall + ", coverMedium=" + coverMedium + ", coverBig="
                        + coverBig + ", coverXl=" + coverXl + ")";
            }
        }
    }
}
