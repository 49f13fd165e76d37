/*
 * Reads preview data in two ways. Gson models map an entity JSON holding album images and a
 * preview_url, and they compare and hash by value. Two text helpers work on a raw HTML page.
 * extractEntity cuts out the text assigned after the "Spotify.Entity" marker, and findPreviewUrl
 * scans the page's URLs for one with the preview prefix. Both return null for a null page.
 */
package music.api;

import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

import errors.ErrorReporter;

import com.google.gson.annotations.SerializedName;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class PreviewUrlExtractor {
    public static final class EntityResponse {
        @SerializedName("album")
        private final EntityAlbum album = null;
        @SerializedName("preview_url")
        private final String previewUrl = null;

        public final EntityAlbum getAlbum() {
            return album;
        }

        public final String getPreviewUrl() {
            return previewUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof EntityResponse)) {
                return false;
            }
            EntityResponse other = (EntityResponse) o;
            if (!Objects.equals(album, other.album)) {
                return false;
            }
            if (!Objects.equals(previewUrl, other.previewUrl)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Album hash times 31 plus the preview URL hash, with nulls counting as 0.
            int result = (album == null ? 0 : album.hashCode()) * 31;
            return result + (previewUrl != null ? previewUrl.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Response(album=" + album + ", previewUrl=" + previewUrl + ")";
        }

        public static final class EntityAlbum {
            @SerializedName("images")
            private List<EntityImage> images;

            public final List<EntityImage> getImages() {
                return images;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof EntityAlbum)) {
                    return false;
                }
                EntityAlbum other = (EntityAlbum) o;
                if (!Objects.equals(images, other.images)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // List hash, so it follows each image's hash in order.
                return images == null ? 0 : images.hashCode();
            }

            @Override
            public String toString() {
                return "Album(images=" + images + ")";
            }
        }

        public static final class EntityImage {
            @SerializedName("url")
            private String url;
            @SerializedName("height")
            private Integer height;
            @SerializedName("width")
            private Integer width;

            public final String getUrl() {
                return url;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof EntityImage)) {
                    return false;
                }
                EntityImage other = (EntityImage) o;
                if (!Objects.equals(url, other.url)) {
                    return false;
                }
                if (!Objects.equals(height, other.height)) {
                    return false;
                }
                if (!Objects.equals(width, other.width)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Chains url, height and width with a factor of 31: url null, height 64 and width
                // 64 give (0*31 + 64)*31 + 64 = 2048.
                int result = (url == null ? 0 : url.hashCode()) * 31;
                result = (result + (height == null ? 0 : height.hashCode())) * 31;
                return result + (width != null ? width.hashCode() : 0);
            }

            @Override
            public String toString() {
                return "Image(url=" + url + ", height=" + height + ", width=" + width + ")";
            }
        }
    }

    public final Regex urlPattern =
        new Regex("https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)");

    // Returns the first group of the first URL match that points at an MP3 preview.
    public final String findPreviewUrl(String page) {
        if (page == null) {
            return null;
        }
        // The URLs are looked at in text order until one is the preview.
        MatchResult match = urlPattern.find(page, 0);
        // Each pass checks one URL match; next() resumes after it and returns null when the page
        // has no more.
        while (match != null) {
            // The group list starts with the whole match, and groups that took no part appear as
            // empty strings, so a full URL with the preview prefix is found before its parts.
            Iterable groups = match.getGroupValues();
            for (Object group : groups) {
                // Case-sensitive prefix check, since the ignore-case flag is false.
                if (StringsKt.startsWith((String) group, "https://p.scdn.co/mp3-preview", false)) {
                    return (String) group;
                }
            }
            match = match.next();
        }
        // Also null when the page has URLs but none with the prefix.
        return null;
    }

    // Cuts the text between "Spotify.Entity" and the closing script tag, without the "=" and ";" around it.
    public final String extractEntity(String page) {
        if (page == null) {
            return null;
        }
        try {
            // If the marker is missing, indexOf gives -1 and substring throws, which ends in the
            // catch below.
            String fromEntity = page.substring(StringsKt.indexOf(page, "Spotify.Entity", 0, false));
            // Removes every occurrence of the marker, not just the first.
            String withoutMarker = StringsKt.replace(fromEntity, "Spotify.Entity", "", false);
            // Cuts at the first closing script tag after the marker; a missing tag likewise throws
            // and lands in the catch.
            String entity = withoutMarker.substring(0, StringsKt.indexOf(withoutMarker, "</script>", 0, false));
            // Trims, drops one leading "=", drops one trailing ";" and trims again, so " = {x};"
            // ends up as "{x}".
            return StringsKt.trim(StringsKt.removeSuffix(
                    StringsKt.removePrefix(StringsKt.trim(entity).toString(), "="), ";")).toString();
        } catch (Exception e) {
            // Failures go to ErrorReporter and the method returns null, as it does for a null
            // page.
            ErrorReporter.report(e, false, 2);
            return null;
        }
    }
}
