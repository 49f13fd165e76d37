/*
 * Downloads a daily chart as comma-separated text for the device's country, parses a title and
 * artist from each data row, and resolves the first 50 rows into full metadata. queryCharts builds
 * the pairs and hands them to queryMetadata, which runs one MetadataQueryService lookup per pair
 * in parallel. Rows that fail to parse or lookups that return null are dropped.
 */
package music.chart

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.metadata.MetadataQueryService
import music.MusicEndpoint
import okhttp3.OkHttpClient
import okhttp3.Request
import song.storage.SongMetadata
import util.LocaleUtils
import java.util.Locale

class Spotify {

    suspend fun queryCharts(): List<SongMetadata>? {
        val cc   = LocaleUtils.countryCode().lowercase(Locale.getDefault()) // e.g. "ca"
        // For example, "ca" is in the list and is used as is, while a code missing from the list,
        // such as "xx", becomes "global".
        val code = if (cc in countryCodes) cc else "global"
        val url = MusicEndpoint.url("https://spotifycharts.com/regional/{%s}/daily/latest/download").replace("{%s}", code)

        val request = Request.Builder().url(url).build()
        // The call runs synchronously, and an I/O failure propagates because this method has no
        // catch.
        val response = FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(request))

        // comma-separated rows after a header line
        val rows = response.body?.byteStream()?.bufferedReader()?.use { it.readText() }?.trim().orEmpty()
            .split("\n")
            .drop(1) // skip header

        val top = rows.mapNotNull { row ->
            // Commas inside quoted fields do not split.
            val cols = row.split(Regex(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)"))
            // Rows with fewer than three columns, such as a blank line, are skipped. For example,
            // 1,"Song, Pt. 2","Artist" gives the pair ("Song, Pt. 2", "Artist").
            if (cols.size >= 3) cols[1].trim('"') to cols[2].trim('"') else null
        }

        return queryMetadata(top.take(50)) // head 1–50
    }

    suspend fun queryMetadata(items: List<Pair<String, String>>): List<SongMetadata>? {
        try {
            return items.map { (title, artist) ->
                CoroutineScope(Dispatchers.IO).async {
                    MetadataQueryService().query(
                        SongMetadata(title = title, artist = artist)
                    )
                }
            }.awaitAll().filterNotNull()
        } catch (t: Throwable) {
            // A failure in any single lookup turns the whole list into null.
            return null
        }
    }

    companion object {
        /**
         * The entries are lowercase so they match the lowercased locale country code.
         */
        val countryCodes = listOf(
            "global",
            "us", "gb", "ad", "ae", "ar", "at", "au", "be", "bg", "bo", "br", "ca", "ch", "cl", "co", "cr", "cy",
            "cz", "de", "dk", "do", "ec", "ee", "eg", "es", "fi", "fr", "gr", "gt", "hk", "hn", "hu", "id", "ie",
            "il", "in", "is", "it", "jp", "lt", "lu", "lv", "ma", "mx", "my", "ni", "nl", "no", "nz", "pa", "pe",
            "ph", "pl", "pt", "py", "ro", "ru", "sa", "se", "sg", "sk", "sv", "th", "tr", "tw", "ua", "uy", "vn", "za",
        )
    }
}
