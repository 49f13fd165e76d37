package music.chart

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import song.storage.SongMetadata

/**
 * The iTunes top-songs feed: fills the country and the limit into the feed URL and turns the
 * feed's entries into songs.
 */
class ItunesApi {

    fun buildUrl(template: String, country: String, limit: Int): String =
        template.replace("{%country}", country).replace("{%limit}", limit.toString())

    /**
     * Network and parsing errors propagate to the caller; a feed without entries gives an empty
     * list.
     */
    suspend fun fetchSongs(url: String): List<SongMetadata>? {
        val response = FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(Request.Builder().url(url).build()))
        val json = response.body?.string() ?: return null
        val feed = Gson().fromJson(json, FeedResponse::class.java)?.feed ?: return null
        return feed.results.orEmpty().map {
            SongMetadata(
                0, it.name, it.artistName, null, null, null, null,
                it.artworkUrl100.toAlbumUrl(), it.artworkUrl100.toThumbUrl(), null, null, null, it.id,
                null, null, null, it.url, it.artistId, null, null, 0, 0
            )
        }
    }

    private class FeedResponse(val feed: Feed?)

    private class Feed(val results: List<FeedEntry>?)

    private class FeedEntry(
        val id: String?,
        val name: String?,
        val artistName: String?,
        val artistId: String?,
        val artworkUrl100: String?,
        val url: String?,
    )
}

/**
 * iTunes artwork URLs end in the image size ("100x100bb.jpg"): the album art asks for a large
 * image, the thumbnail for a small one.
 */
fun String?.toAlbumUrl(): String? = this?.replace("100x100", "600x600")

fun String?.toThumbUrl(): String? = this?.replace("100x100", "200x200")
