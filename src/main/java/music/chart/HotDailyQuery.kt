/*
 * Fetches a daily top-songs chart as song metadata, trying the device's country feed first, then
 * the US feed, then the Spotify chart path. Any throwable from these sources makes the result
 * null.
 */
package music.chart

import music.MusicEndpoint
import song.storage.SongMetadata
import util.LocaleUtils
import java.util.Locale

class HotDailyQuery {
    suspend fun query(): List<SongMetadata>? {
        try {
            val api = ItunesApi()
            val country = LocaleUtils.countryCode().lowercase(Locale.getDefault())
            
            // Try user's country first, fallback to US
            var result = api.fetchSongs(api.buildUrl(MusicEndpoint.url("https://rss.itunes.apple.com/api/v1/{%country}/apple-music/top-songs/all/{%limit}/explicit.json"), country, 100))
            
            if (result.isNullOrEmpty()) {
                result = api.fetchSongs(api.buildUrl(MusicEndpoint.url("https://rss.itunes.apple.com/api/v1/{%country}/apple-music/top-songs/all/{%limit}/explicit.json"), "us", 100))
            }

            // This third source runs only when both feeds gave null or an empty list, and its own
            // result may still be null.
            if (result.isNullOrEmpty()) {
                result = Spotify().queryCharts()
            }
            
            return result
        } catch (t: Throwable) {
            // This also catches network errors from Spotify.queryCharts, since that method does
            // not catch them itself.
            return null
        }
    }
}
