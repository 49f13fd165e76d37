package testkit

import android.os.Looper
import android.view.View
import com.draritix.tiktok.tikmatch.db.AppDataBase
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import song.storage.SongMetadata
import song.storage.SongMetadataDao
import java.time.Duration
import java.util.concurrent.Executors

/** Runs [job] off the main thread (Room refuses the main thread) and returns its result. */
fun <T> io(job: (SongMetadataDao) -> T): T =
    Executors.newSingleThreadExecutor().submit<T> { job(AppDataBase.getInstance().songMetadataDao()) }.get()

/** Saves songs as a match does and returns them with their row ids; the history starts empty. */
fun saveSongs(vararg songs: SongMetadata): List<SongMetadata> = io { dao ->
    songs.onEach { it.songId = dao.insert(it) }.toList()
}

fun clearSongs() = io { AppDataBase.getInstance().clearAllTables() }

/** A song whose cover is a local file, so no screen asks the metadata service (an outside host) for it. */
fun song(title: String, createTime: Long, spotifyId: String? = null, deezerId: String? = null, youtubeId: String? = null) =
    SongMetadata(title = title, artist = "$title artist", spotifyId = spotifyId, deezerId = deezerId, youtubeId = youtubeId,
        artUrl = "file:///nowhere/$title.png", artThumbUrl = "file:///nowhere/$title.png", createTime = createTime, updateTime = createTime)

/** Runs the main looper (advancing its clock by [step] ms a pass) until [cond] holds. */
fun waitFor(what: String, step: Long = 0, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 20000
    while (!cond()) {
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
        Thread.sleep(5)
    }
}

/** Whether Glide's last request into [view] is for [url]. */
fun glideLoaded(view: View, url: String?) =
    "${view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)}".contains("[model=$url,")
