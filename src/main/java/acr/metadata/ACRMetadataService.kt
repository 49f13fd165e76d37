/*
 * Fills in artwork, preview and store links for a song by trying sources in a set order: a Spotify
 * track page, then a Deezer track record, then a general metadata query followed by an iTunes
 * lookup. query runs this on the io scope, saves the result with the current time and passes it on
 * the ui scope to each callback that is still reachable. Every source writes into the same
 * SongMetadata object, so later steps see, and may overwrite, fields set by earlier ones.
 * Callbacks are held through weak references, so a callback with no other strong holder can be
 * collected and silently skipped.
 */
package acr.metadata

import app.preferences.tasks.FileCache
import app.utils.ioScope
import app.utils.uiScope
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import app.metadata.MetadataQueryService
import music.MusicEndpoint
import music.api.PreviewResponses
import music.api.PreviewUrlExtractor
import music.api.SearchWrappers
import okhttp3.OkHttpClient
import okhttp3.Request
import song.storage.SongMetadata
import song.storage.SongUtilsKt.saveWithCurrentTime
import java.io.BufferedReader
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object ACRMetadataService {
    @JvmField
    val queryCallbacks: MutableList<WeakReference<(SongMetadata) -> Unit>> =
        mutableListOf()
    /**
     * Holds the titleWithArtist keys of lookups in progress, so a second query for the same song
     * is dropped while the first runs.
     */
    private val queriedIds = CopyOnWriteArrayList<String>()

    fun addQueryCallback(callback: (SongMetadata) -> Unit) {
        uiScope {
            // The list is changed on the ui scope, the same scope that walks it in query when
            // results are handed out.
            queryCallbacks.add(WeakReference(callback))
        }
    }

    fun query(song: SongMetadata) {
        ioScope {
            if (queriedIds.contains(song.titleWithArtist)) return@ioScope
            queriedIds.add(song.titleWithArtist)
            val metadata = metadata(song)
            // The key is removed whether or not a result was found, so the same song can be
            // queried again later.
            queriedIds.remove(song.titleWithArtist)
            if (metadata != null) {
                saveWithCurrentTime(metadata)
                uiScope {
                    queryCallbacks.forEach { it.get()?.invoke(metadata) }
                }
            }
        }
    }

    // Executes the request and returns the trimmed response body, or null when there is none.
    private fun post(request: Request): String? {
        // A new client is built for each call, and the whole body is read before the reader is
        // closed; network errors are not caught here but reach the caller.
        FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(request)).body?.byteStream()?.bufferedReader()
            ?.use(BufferedReader::readText)?.let {
                return it.trim()
            }
        return null
    }

    /**
     * Re-entry used by the Java continuation QueryInternalContinuation; a null song yields null.
     */
    @JvmStatic
    suspend fun resolveMetadata(service: ACRMetadataService, song: SongMetadata?): SongMetadata? =
        song?.let { service.metadata(it) }

    private suspend fun metadata(song: SongMetadata): SongMetadata? {
        // The Spotify step uses the first album image as full art and the second as the thumbnail,
        // falling back to the full art. It returns early only when the art URL is non-empty;
        // otherwise any preview it set is kept and the Deezer step runs.
        if (!song.spotifyId.isNullOrEmpty()) {
            val extractor = PreviewUrlExtractor()
            try {
                val page = post(
                    Request.Builder().url(MusicEndpoint.url("https://open.spotify.com/track/${song.spotifyId}")).build()
                )
                val value = extractor.extractEntity(page)
                if (!value.isNullOrEmpty()) {
                    val entity = Gson().fromJson(
                        value,
                        PreviewUrlExtractor.EntityResponse::class.java
                    )
                    song.artUrl = entity.album?.images?.firstOrNull()?.url
                    song.artThumbUrl = (entity.album?.images?.getOrNull(1)?.url
                            ?: song.artUrl)
                    song.spotifyPreview = entity.previewUrl
                    if (song.artUrl?.isNotEmpty() == true) {
                        return song
                    }
                } else {
                    // With no embedded entity on the page, only the preview URL is read from the
                    // page itself.
                    song.spotifyPreview = extractor.findPreviewUrl(page)
                }
            } catch (e: Exception) {
            }
        }
        // The Deezer step uses coverXl as full art and coverMedium as the thumbnail, falling back
        // to coverXl, with the same early return on non-empty art.
        if (!song.deezerId.isNullOrEmpty()) {
            try {
                post(
                    Request.Builder().url(MusicEndpoint.url("https://api.deezer.com/track/${song.deezerId}"))
                        .header(
                            "User-Agent",
                            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.183 Safari/537.36 Edg/86.0.622.63"
                        ).build()
                )?.let {
                    val previewResponse =
                        Gson().fromJson(it, PreviewResponses.PreviewResponse::class.java)
                    song.artUrl = previewResponse.album?.coverXl
                    song.artThumbUrl = previewResponse.album?.coverMedium ?: song.artUrl
                    song.deezerPreview = previewResponse.preview
                    if (song.artUrl?.isNotEmpty() == true) {
                        return song
                    }
                }
            } catch (e: Exception) {
            }
        }
        return queryCommonMetadata(song)
    }

    private suspend fun queryCommonMetadata(song: SongMetadata): SongMetadata {
        // The general query runs only when the thumbnail or the iTunes id is still missing.
        if (song.artThumbUrl.isNullOrEmpty() || song.itunesId.isNullOrEmpty()) {
            MetadataQueryService().query(song)?.let { found ->
                if (song.artThumbUrl.isNullOrEmpty()) {
                    // Art is copied only when the song has no thumbnail, and then both URLs are
                    // replaced together.
                    song.artThumbUrl = found.artThumbUrl
                    song.artUrl = found.artUrl
                }
                // A found iTunes id is used only if it is non-empty and the song has none, so an
                // existing id is never overwritten.
                found.itunesId?.takeIf {
                    it.isNotEmpty() && song.itunesId.isNullOrEmpty()
                }?.let {
                    song.itunesId = it
                }
            }
        }
        if (!song.itunesId.isNullOrEmpty()) {
            try {
                FirebasePerfOkHttpClient.execute(
                    OkHttpClient().newCall(
                        Request.Builder()
                            .url(MusicEndpoint.url("https://itunes.apple.com/us/lookup?id=${song.itunesId}")).build()
                    )
                ).body?.string()?.let {
                    val searchResponse = Gson().fromJson(it, SearchWrappers.SearchResponse::class.java)
                    // The preview comes from the first result and becomes null when there are no
                    // results, while the open URL is kept unless the first result provides one.
                    song.itunesPreview = searchResponse.results?.firstOrNull()?.previewUrl
                    searchResponse.results?.firstOrNull()?.trackViewUrl?.let {
                        song.itunesOpenUrl = it
                    }
                }
            } catch (t: Throwable) {
            }
            if (!song.itunesPreview.isNullOrEmpty()) {
                try {
                    ioScope {
                        val itunesId = song.itunesId!!
                        // For example, iTunes id 123 caches the preview under "it-preview-123".
                        FileCache.putCached(song.itunesPreview!!, "it-preview-$itunesId")
                    }
                } catch (t: Throwable) {
                }
            }
        }
        // Returns the same object that was passed in, with its fields filled in, and never null.
        return song
    }
}
