/*
 * Robolectric tests of the history tab in the main activity. Each test saves songs into the shared
 * song store with the testkit helpers, opens the tab, and polls with waitFor until the adapter
 * list or the bound rows match, because the list fills asynchronously. openHistory drives the
 * activity to the tab and returns its RecyclerView. rows flattens the adapter's current list into
 * labels so a whole screen compares as one list of strings, and card waits until a row is laid out
 * before returning its holder. Detail, store and metadata effects are checked through the intents
 * the application records and through io reads of the store.
 */
package app.history

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.history.items.AudioTrackItem
import app.history.items.HistoryBannerItem
import app.history.items.HistoryTitleItem
import audiodetail.AudioDetailActionListDialog
import com.draritix.tiktok.tikmatch.R
import com.draritix.tiktok.tikmatch.page.audiodetail.AudioDetailActivity
import com.draritix.tiktok.tikmatch.page.main.MainActivity
import com.draritix.ads.admob.adview.AdmobNativeAdView
import history.HistoryAdapter
import history.ui.HistoryBannerHolder
import history.ui.SongViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import song.storage.SongMetadata
import testkit.clearSongs
import testkit.glideLoaded
import testkit.io
import testkit.saveSongs
import testkit.song
import testkit.waitFor

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    /**
     * The application whose recorded activity starts openedIntent reads.
     */
    private val app = RuntimeEnvironment.getApplication()

    // The database lives as long as the JVM: each test starts and leaves it empty.
    @Before
    @After
    fun emptyHistory() {
        clearSongs()
    }

    /**
     * Idles the main looper after launch so the fragments attach, and again after the tab click so
     * the history fragment commits. single fails the test if no HistoryFragment or more than one
     * is attached.
     */
    private fun openHistory(): RecyclerView {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.tab_history)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.single { it is HistoryFragment }.requireView().findViewById(R.id.recycler_view)!!
    }

    /**
     * Maps each adapter item to a label: a title row gives "title" plus its text, a song gives its
     * title, and any other item gives the empty-state label. For example, an empty store gives
     * [title History, banner, no songs yet].
     */
    private fun RecyclerView.rows() = (adapter as HistoryAdapter).currentList.map {
        when (it) {
            is HistoryTitleItem -> "title ${it.title}"
            is HistoryBannerItem -> "banner"
            is AudioTrackItem -> it.song.title
            else -> "no songs yet"
        }
    }

    /**
     * Holders exist only for rows that are laid out, so this polls before casting. The cast fails
     * if the row is not a song row.
     */
    private fun RecyclerView.card(position: Int): SongViewHolder {
        waitFor("row $position on screen") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position) as SongViewHolder
    }

    /**
     * Takes the next started activity intent off the application's queue, so each call sees the
     * oldest start not yet read.
     */
    private fun openedIntent() = shadowOf(app).nextStartedActivity

    @Test
    fun listShowsTheNewestPageOfSongsInTwoColumnsAndTheirTapsOpenThem() {
        // Saves 101 songs with creation times 1000 to 1100, so Song 100 is the newest. Only Song
        // 100 gets a streaming id, which decides its action button.
        val songs = saveSongs(*Array(101) { song("Song $it", createTime = 1000L + it, spotifyId = if (it == 100) "sp100" else null) })
        val list = openHistory()
        // More than the title, the banner and one card means the first page has loaded.
        waitFor("the list") { list.rows().size > 3 }
        // Newest first; the oldest song lies beyond the first page of 100.
        assertEquals(listOf("title History", "banner") + (100 downTo 1).map { "Song $it" }, list.rows())
        waitFor("the title row") { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("History", (list.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
        val banner = list.findViewHolderForAdapterPosition(1) as HistoryBannerHolder
        // The banner holder's parent gets the native ad view as its first child once the ad loads,
        // so the test polls for it.
        waitFor("the banner ad") { banner.parent.getChildAt(0) is AdmobNativeAdView }
        val newest = list.card(2)
        val next = list.card(3)
        assertEquals("Song 100", newest.getBinding().titleView.text.toString())
        assertEquals("Song 100 artist", newest.getBinding().subtitleView.text.toString())
        // Equal tops and increasing lefts show that rows 2 and 3 sit side by side in one grid
        // line.
        assertEquals(newest.itemView.top, next.itemView.top)
        assertTrue(newest.itemView.left < next.itemView.left)

        newest.itemView.performClick()
        val detail = openedIntent()
        assertEquals(AudioDetailActivity::class.java.name, detail.component!!.className)
        // The tap passes the song's id as the extra_id long. The default of 0 would only appear if
        // the extra were missing.
        assertEquals(songs[100].songId, detail.getLongExtra("extra_id", 0))
        assertEquals("Spotify", newest.getBinding().actionButton.text.toString())
        newest.getBinding().actionButton.performClick()
        // A song with a streaming id gets a track link built from that id.
        assertEquals("https://open.spotify.com/track/sp100", openedIntent().dataString)
        assertEquals("YouTube", next.getBinding().actionButton.text.toString())
        next.getBinding().actionButton.performClick()
        // Without an id, the button searches by title and artist joined by a space, here "Song 99"
        // and "Song 99 artist".
        assertEquals("https://m.youtube.com/results?search_query=Song 99 Song 99 artist", openedIntent().dataString)
    }

    @Test
    fun aRecreatedScreenListsEachSongOnce() {
        saveSongs(song("Only", 1))
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        screen.get().findViewById<View>(R.id.tab_history)!!.performClick()
        // The view model is scoped to the activity, so the same instance survives recreate and its
        // LiveData can be watched across it.
        val history = ViewModelProvider(screen.get())[HistoryViewModel::class.java]
        // Three items are expected: the title, the banner and the one song.
        waitFor("the list") { history.historyLive.value?.size == 3 }
        val shown = history.historyLive.value
        screen.recreate()
        // The reference check detects a new list posted after recreation, even if its content is
        // equal to the old one.
        waitFor("the reload") { history.historyLive.value !== shown }
        // After the reload, the song items hold the one song once, not twice.
        assertEquals(listOf("Only"), history.songItems.map { it.title })
    }

    @Test
    fun newMatchesAppearAtTheTop() {
        val list = openHistory()
        waitFor("the empty history") { list.rows() == listOf("title History", "banner", "no songs yet") }
        saveSongs(song("First", 1))
        // The list follows the store without being reopened.
        waitFor("the first match") { list.rows() == listOf("title History", "banner", "First") }
        saveSongs(song("Second", 2))
        // The later creation time puts Second above First.
        waitFor("the second match") { list.rows() == listOf("title History", "banner", "Second", "First") }
    }

    @Test
    fun songRemovedOnItsDetailScreenLeavesTheList() {
        val (older, _) = saveSongs(song("Older", 1), song("Newer", 2))
        val list = openHistory()
        waitFor("the list") { list.rows() == listOf("title History", "banner", "Newer", "Older") }
        // Row 3 is Older, the second card, because Newer has the later creation time.
        list.card(3).itemView.performClick()
        // Builds the detail screen from the intent that the card tap recorded.
        val detail = Robolectric.buildActivity(AudioDetailActivity::class.java, openedIntent()).setup().get()
        waitFor("the detail screen") { detail.findViewById<TextView>(R.id.title)!!.text.toString() == "Older" }
        detail.findViewById<View>(R.id.more_button)!!.performClick()
        // Idling lets the action list dialog commit so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        (detail.supportFragmentManager.findFragmentByTag(AudioDetailActionListDialog.TAG) as AudioDetailActionListDialog)
            .rootView.findViewById<View>(R.id.remove_from_history)!!.performClick()

        // A removal made on the detail screen reaches the open list without reopening it.
        waitFor("the song to leave") { list.rows() == listOf("title History", "banner", "Newer") }
        // io runs the lookup against the store, and null shows the row was deleted, not only
        // hidden.
        assertNull(io { it.getById(older.songId) })
        assertEquals(app.getString(R.string.audio_remove_toast), ShadowToast.getTextOfLatestToast())
        // The action list dialog is gone after the removal.
        assertNull(detail.supportFragmentManager.findFragmentByTag(AudioDetailActionListDialog.TAG))
    }

    @Test
    fun cardLackingMetadataGetsItAndReloadsItsCover() {
        // A catalog song of the web stand-in, with no cover yet; older than another song, so only the card's own
        // metadata callback, not a new latest row, can bring its cover.
        val (bare, _) = saveSongs(SongMetadata(title = "Morning Tone", artist = "Lena Hart", spotifyId = "stub0tone440hz00000001",
            createTime = 1, updateTime = 1), song("Newer", 2))
        val list = openHistory()
        waitFor("the list") { list.rows() == listOf("title History", "banner", "Newer", "Morning Tone") }
        // The cover view is taken before any metadata arrives, so the later check shows that this
        // same bound view reloads.
        val cover = list.card(3).getBinding().icon
        // Polls the store until the metadata fetch writes a thumbnail URL for the bare song.
        waitFor("the metadata") { io { it.getById(bare.songId) }!!.artThumbUrl != null }
        val thumb = io { it.getById(bare.songId) }!!.artThumbUrl
        // Waits until glideLoaded reports the cover bound to that stored thumbnail URL.
        waitFor("the cover to reload") { glideLoaded(cover, thumb) }
    }
}
