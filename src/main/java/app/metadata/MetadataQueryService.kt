/*
 * Looks up metadata for a song by starting an iTunes search and a Last.fm track request at the
 * same time on the IO dispatcher. The iTunes task builds a SongMetadata from the first search hit.
 * The Last.fm task is awaited only when the iTunes task yields null. query wraps queryInternal so
 * that callers get null instead of an exception.
 */
package app.metadata

import logging.ErrorLogger.logException
import com.google.gson.Gson
import music.LastFmResponse
import music.MusicEndpoint
import music.SearchResponse
import music.TrackInfoUrlBuilder
import music.chart.toAlbumUrl
import music.chart.toThumbUrl
import song.storage.SongMetadata
import song.storage.SongUtilsKt.getPrimaryArtist
import song.storage.SongUtilsKt.getSimplifiedTitle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

class MetadataQueryService {

    /**
     * Any Throwable from queryInternal becomes a null result here.
     */
    suspend fun query(song: SongMetadata): SongMetadata? {
        return try {
            queryInternal(song)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Queries both iTunes and Last.fm in parallel, returns iTunes result first if available,
     * otherwise falls back to Last.fm result.
     */
    suspend fun queryInternal(song: SongMetadata): SongMetadata? {
        val iTunesDeferred = CoroutineScope(Dispatchers.IO).async {
            // The title and artist are joined and then trimmed. For example, a null artist turns
            // "Title " into "Title".
            val query = (getSimplifiedTitle(song) + " " + (getPrimaryArtist(song) ?: "")).trim()
            val url = MusicEndpoint.url("https://itunes.apple.com/search?limit=2&term=${URLEncoder.encode(query, "UTF-8")}")
            try {
                val client = OkHttpClient()
                val request = Request.Builder()
                    .url(url)
                    .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.183 Safari/537.36 Edg/86.0.622.63")
                    .build()

                // A missing body leaves json null, and Gson returns null for null input. Reading
                // results then throws, and the catch below turns that into null.
                val json = client.newCall(request).execute().body?.byteStream()
                    ?.bufferedReader()?.use { it.readText() }?.trim()
                val response = Gson().fromJson(json, SearchResponse::class.java)
                val results = response.results
                // An empty result list gives null, which lets the elvis at the end fall through to
                // the Last.fm task.
                if (results.isNotEmpty()) {
                    val top = results.first()
                    // Only the first hit is used. The album art and the thumbnail URLs are both
                    // derived from artworkUrl100.
                    SongMetadata(
                        title = top.trackName,
                        album = top.collectionName,
                        artist = top.artistName,
                        artUrl = top.artworkUrl100.toAlbumUrl(),
                        artThumbUrl = top.artworkUrl100.toThumbUrl(),
                        duration = top.trackTimeMillis,
                        itunesId = top.trackId
                    )
                } else null
            } catch (e: Exception) {
                logException(e)
                null
            }
        }

        // The explicit type argument is needed because the block's last expression is a bare null.
        val lastFmDeferred = CoroutineScope(Dispatchers.IO).async<SongMetadata?> {
            try {
                val url = TrackInfoUrlBuilder().buildUrl(song)
                // The 3-second limits keep a slow Last.fm server from holding up the fallback for
                // long.
                val client = OkHttpClient.Builder()
                    .readTimeout(3, TimeUnit.SECONDS)
                    .writeTimeout(3, TimeUnit.SECONDS)
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .build()
                val json = client.newCall(Request.Builder().url(url).build()).execute().body?.byteStream()
                    ?.bufferedReader()?.use { it.readText() }?.trim()
                // The Last.fm response is only checked for null; no metadata is taken from it
                Gson().fromJson(json, LastFmResponse::class.java)!!
            } catch (e: Throwable) {
                logException(e)
            }
            null
        }

        // Both tasks have already started, so awaiting iTunes first adds no extra delay. When
        // iTunes succeeds, the Last.fm task is not awaited and runs on in its own scope.
        return iTunesDeferred.await()
            ?: lastFmDeferred.await()
    }
}
