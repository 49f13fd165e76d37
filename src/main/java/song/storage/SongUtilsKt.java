/*
 * Static helpers that derive text and links from a SongMetadata: a preview link, the first artist,
 * a shortened title, service track links and share text, plus a save that stamps the update time.
 * The link builders try the services in a fixed order. getStreamingUrl and getYoutubeUrl end in a
 * YouTube search built from title and artist when no id is present. getPrimaryArtist chains the
 * SplitByAmpersand, SplitByComma, NonBlankFilter and TrimToString function objects over a lazy
 * sequence. getPreviewUrl takes a Continuation but returns its result directly without using it.
 */
package song.storage;

import kotlin.text.StringsKt;

import android.content.Context;

import application.AppContext;

import app.preferences.tasks.FileCache;

import com.draritix.tiktok.tikmatch.R;
import com.draritix.tiktok.tikmatch.db.AppDataBase;

import kotlin.coroutines.Continuation;

import helpers.StringResolver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import sequences.FilteringSequence;
import sequences.Sequence;
import sequences.SequenceOps;
import sequences.SequencesKt;

import java.util.List;
import java.util.regex.Pattern;

public final class SongUtilsKt {

    /**
     * Takes the first non-null preview in the order Spotify, iTunes, Deezer. An empty string also
     * stops that chain, because only null moves on, but it then counts as missing. In that case,
     * or when all three are null, a cached preview keyed by the iTunes id is tried instead. If the
     * iTunes id is null or empty too, the null or empty preview is returned unchanged.
     */
    public static final Object getPreviewUrl(SongMetadata song, Continuation<? super String> completion) {
        String previewUrl = song.getSpotifyPreview();
        if (previewUrl == null) {
            previewUrl = song.getItunesPreview();
            if (previewUrl == null) {
                previewUrl = song.getDeezerPreview();
            }
        }
        if (previewUrl == null || previewUrl.length() == 0) {
            String itunesId = song.getItunesId();
            if (!(itunesId == null || itunesId.length() == 0)) {
                itunesId = song.getItunesId();
                Intrinsics.checkNotNull(itunesId);
                // The cache key is the prefix plus the id, so id 123 reads "it-preview-123". A
                // blank cached value is reported as null.
                String cached = FileCache.getCached(Intrinsics.stringPlus("it-preview-", itunesId));
                return StringsKt.isBlank(cached) ? null : cached;
            }
        }
        return previewUrl;
    }

    // artists are split on '/', '&' and ','; the first non-blank one is returned trimmed
    public static final String getPrimaryArtist(SongMetadata song) {
        List list;
        if (song == null) {
            list = CollectionsKt.emptyList();
        } else {
            String value = song.getArtist();
            if (value == null) {
                list = CollectionsKt.emptyList();
            } else {
                // Splits on '/', then each piece on '&', then each result on ',', flattening after
                // each step. So "A & B/C, D" yields "A ", " B", "C", " D" before filtering.
                Sequence sequence = SequencesKt.flatten(SequenceOps.map(SequencesKt.flatten(SequenceOps.map(
                        SequencesKt.asSequence(StringsKt.split(value, new String[]{"/"}, false, 0).iterator()),
                        SplitByAmpersand.INSTANCE)), SplitByComma.INSTANCE));
                NonBlankFilter predicate = NonBlankFilter.INSTANCE;
                Intrinsics.checkNotNullParameter(sequence, "$this$filter");
                Intrinsics.checkNotNullParameter(predicate, "predicate");
                // Drops pieces with NonBlankFilter and trims the survivors with TrimToString; the
                // whole list is built even though only its first element is read below.
                list = SequenceOps.toList(SequenceOps.map(new FilteringSequence<>(sequence, true, predicate), TrimToString.INSTANCE));
            }
        }
        // A null song, a null artist or an empty resulting list gives null; otherwise the first
        // name, for "A & B" that is "A".
        String first = (String) CollectionsKt.firstOrNull(list);
        return first == null ? null : StringsKt.trim(first).toString();
    }

    // full-width brackets become ASCII ones, bracketed parts are dropped and the text before the first '-' is kept
    public static final String getSimplifiedTitle(SongMetadata song) {
        String result = null;
        if (song == null) {
            return null;
        }
        String value = song.getTitle();
        String simplified;
        if (value == null) {
            simplified = null;
        } else {
            // Full-width brackets become ASCII first so the patterns below also strip them;
            // "Song（Live）【MV】 - Band" becomes "Song(Live)[MV] - Band".
            String normalized = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(value, "（", "(", false), "）", ")", false), "【", "[", false), "】", "]", false);
            Intrinsics.checkNotNullParameter("(\\()(.*?)(\\))", "pattern");
            Pattern pattern = Pattern.compile("(\\()(.*?)(\\))");
            Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
            Intrinsics.checkNotNullParameter(pattern, "nativePattern");
            Intrinsics.checkNotNullParameter(normalized, "input");
            Intrinsics.checkNotNullParameter("", "replacement");
            // The reluctant .*? stops at the first closing bracket, so "A (x) B (y)" loses both
            // groups separately. An unclosed "(" has no match and stays in place.
            String withoutParens = pattern.matcher(normalized).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(withoutParens, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            Intrinsics.checkNotNullParameter("(\\[)(.*?)(\\])", "pattern");
            Pattern bracketPattern = Pattern.compile("(\\[)(.*?)(\\])");
            Intrinsics.checkNotNullExpressionValue(bracketPattern, "Pattern.compile(pattern)");
            Intrinsics.checkNotNullParameter(bracketPattern, "nativePattern");
            Intrinsics.checkNotNullParameter(withoutParens, "input");
            Intrinsics.checkNotNullParameter("", "replacement");
            String withoutBrackets = bracketPattern.matcher(withoutParens).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(withoutBrackets, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            simplified = StringsKt.trim(withoutBrackets).toString();
        }
        if (simplified != null) {
            // Continuing the example: after both removals the text is "Song - Band", splitting on
            // "-" keeps "Song ", and trimming gives "Song". A title that starts with "-" yields an
            // empty string, not null.
            value = (String) CollectionsKt.firstOrNull(StringsKt.split(simplified, new String[]{"-"}, false, 0));
            if (value != null) {
                result = StringsKt.trim(value).toString();
            }
        }
        return result;
    }

    public static final String getDeezerUrl(SongMetadata song) {
        String deezerId = song.getDeezerId();
        return (deezerId == null || deezerId.equals("")) ? null : Intrinsics.stringPlus("http://www.deezer.com/track/", song.getDeezerId());
    }

    /**
     * Prefers a Spotify link, then the iTunes open link, then a YouTube watch link, then a YouTube
     * search. The search text is title, a space and artist appended as plain text, so a null
     * artist adds the word "null".
     */
    public static final String getStreamingUrl(SongMetadata song) {
        String spotifyId = song.getSpotifyId();
        String url;
        if (!(spotifyId == null || spotifyId.equals(""))) {
            url = getSpotifyUrl(song);
        } else {
            String itunesOpenUrl = song.getItunesOpenUrl();
            if (!(itunesOpenUrl == null || itunesOpenUrl.equals(""))) {
                url = song.getItunesOpenUrl();
            } else if (!(song.getYoutubeId() == null || song.getYoutubeId().equals(""))) {
                return Intrinsics.stringPlus("https://m.youtube.com/watch?v=", song.getYoutubeId());
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("https://m.youtube.com/results?search_query=");
                stringBuilder.append(song.getTitle());
                stringBuilder.append(' ');
                stringBuilder.append(song.getArtist());
                return stringBuilder.toString();
            }
        }
        // url is non-null here, because the Spotify branch runs only with a non-empty id and
        // getSpotifyUrl returns a link in that case.
        Intrinsics.checkNotNull(url);
        return url;
    }

    /**
     * Fills the share_audio_text resource with the app name, title and artist. It then picks a
     * link: Spotify first, then Deezer, then a YouTube watch or search link. Unlike
     * getStreamingUrl, this does not consider the iTunes open link.
     */
    public static final String getShareText(SongMetadata song) {
        Context context = AppContext.getApp();
        String appName = StringResolver.resolve(R.string.app_name);
        String shareText = context.getString(R.string.share_audio_text, appName, song.getTitle(), song.getArtist());
        Intrinsics.checkNotNullExpressionValue(shareText, "getApp().getString(R.string.share_audio_text, R.string.app_name.res2String(), title, artist)");
        String id = song.getSpotifyId();
        String url;
        if (!(id == null || id.length() == 0)) {
            url = getSpotifyUrl(song);
        } else {
            id = song.getDeezerId();
            if (!(id == null || id.length() == 0)) {
                url = getDeezerUrl(song);
            } else {
                url = getYoutubeUrl(song);
            }
        }
        // The link is never null: each id branch runs only with a non-empty id, and getYoutubeUrl
        // always returns a string.
        return Intrinsics.stringPlus(shareText, Intrinsics.stringPlus("\n\n", url));
    }

    /**
     * Null for a null or empty id; getStreamingUrl and getShareText call this only after checking
     * the id themselves.
     */
    public static final String getSpotifyUrl(SongMetadata song) {
        String spotifyId = song.getSpotifyId();
        return (spotifyId == null || spotifyId.equals("")) ? null : Intrinsics.stringPlus("https://open.spotify.com/track/", song.getSpotifyId());
    }

    /**
     * With no id it builds a search for title and artist joined by a space; otherwise it returns
     * the watch link.
     */
    public static final String getYoutubeUrl(SongMetadata song) {
        String youtubeId = song.getYoutubeId();
        if (youtubeId == null || youtubeId.equals("")) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("https://m.youtube.com/results?search_query=");
            stringBuilder.append(song.getTitle());
            stringBuilder.append(' ');
            stringBuilder.append(song.getArtist());
            return stringBuilder.toString();
        }
        return Intrinsics.stringPlus("https://m.youtube.com/watch?v=", song.getYoutubeId());
    }

    /**
     * updateTime is set before the update so the saved row carries the save time. createTime is
     * left as it is.
     */
    public static final void saveWithCurrentTime(SongMetadata song) {
        Intrinsics.checkNotNullParameter(song, "<this>");
        // System.currentTimeMillis is wall-clock time, so a clock change can make updateTime move
        // backwards.
        song.setUpdateTime(System.currentTimeMillis());
        AppDataBase.Companion.getInstance().songMetadataDao().update(song);
    }
}
