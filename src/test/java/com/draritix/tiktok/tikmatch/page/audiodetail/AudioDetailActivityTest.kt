/*
 * Drives the song detail screen under Robolectric. Songs are saved through testkit helpers, and
 * each activity is built from the intent that AudioDetailActivity.start records. The tests cover
 * the card text, the fallback order of the streaming-app button, preview playback states, the
 * action sheet's links and share, and when the interstitial loads. open waits for the title
 * because the song loads asynchronously. The activity's lazy interstitial delegate and the
 * factory's ad field are read by reflection, so checking does not create them. The history is
 * emptied after each test.
 */
package com.draritix.tiktok.tikmatch.page.audiodetail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import acr.metadata.ACRMetadataService
import app.preferences.tasks.dataStore
import app.preferences.tasks.premiumTempKey
import audiodetail.AudioDetailActionListDialog
import com.draritix.tiktok.tikmatch.R
import com.draritix.tiktok.tikmatch.widget.CircleProgressView
import com.google.android.exoplayer2.Player
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import song.storage.SongMetadata
import testkit.clearSongs
import testkit.glideLoaded
import testkit.io
import testkit.saveSongs
import testkit.song
import testkit.waitFor

@RunWith(RobolectricTestRunner::class)
class AudioDetailActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    // The database lives as long as the JVM: leave it empty for the next test.
    @After
    fun emptyHistory() {
        clearSongs()
    }

    private fun open(id: Long, fromMatch: Boolean = false): AudioDetailActivity {
        // start calls startActivity on the application. Robolectric records that intent instead of
        // launching it, and the next line uses it, so the activity gets exactly the extras that
        // start adds.
        AudioDetailActivity.start(app, id, fromMatch)
        val activity = Robolectric.buildActivity(AudioDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("the song card") { activity.text(R.id.title).isNotEmpty() }
        return activity
    }

    private fun AudioDetailActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun AudioDetailActivity.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE
    /**
     * Each call takes the next recorded intent, so every click must be followed by exactly one
     * read.
     */
    private fun AudioDetailActivity.openedUrl() = shadowOf(this).nextStartedActivity.dataString

    @Test
    fun cardShowsTheSongAndItsPlayButtonOpensTheFirstStreamingAppItHas() {
        // Each song reaches a different branch: a Spotify id, only an Apple Music URL, or neither.
        val songs = saveSongs(song("Alpha", 1, spotifyId = "sp1"), song("Beta", 2).apply { itunesOpenUrl = "https://music.apple.com/t/2" },
            song("Gamma", 3))
        // The button falls back in order: Spotify link, Apple Music link, then a YouTube search on
        // title and artist. For "Gamma" the query is "Gamma Gamma artist".
        val expected = listOf(R.string.play_in_spotify to "https://open.spotify.com/track/sp1",
            R.string.play_in_apple_music to "https://music.apple.com/t/2",
            R.string.play_in_youtube to "https://m.youtube.com/results?search_query=Gamma Gamma artist")
        for ((song, button) in songs.zip(expected)) {
            val activity = open(song.songId)
            assertEquals(song.title, activity.text(R.id.title))
            assertEquals(song.artist, activity.text(R.id.artist))
            assertEquals(activity.getString(button.first), activity.text(R.id.open_in_player_button))
            activity.findViewById<MaterialButton>(R.id.open_in_player_button)!!.performClick()
            assertEquals(button.second, activity.openedUrl())
            // No preview: the play control goes.
            waitFor("the play control to hide") { !activity.shown(R.id.play_control_button) }
        }
    }

    @Test
    fun matchedSongShowsItsCoversAndPlaysAndPausesItsPreview() {
        // A matched catalog song: the metadata query after the match brings its preview from the web stand-in.
        val song = saveSongs(SongMetadata(title = "Morning Tone", artist = "Lena Hart", spotifyId = "stub0tone440hz00000001"))[0]
        // The metadata query fills in the song's preview asynchronously, so the test waits until
        // the stored row has it.
        ACRMetadataService.query(song)
        waitFor("the preview") { io { it.getById(song.songId) }!!.spotifyPreview != null }
        // Read again so the art URLs compare against what the query stored.
        val saved = io { it.getById(song.songId) }!!
        val activity = open(song.songId)
        // The thumbnail, then the full art cross-fading into the background once it has loaded.
        waitFor("the covers") { glideLoaded(activity.findViewById(R.id.cover_thumb_image)!!, saved.artThumbUrl) &&
            glideLoaded(activity.findViewById(R.id.cover_image)!!, saved.artUrl) }
        val presenter = activity.playControlPresenter
        val ring = activity.findViewById<CircleProgressView>(R.id.playing_indicate_progress)!!
        assertTrue(activity.shown(R.id.play_control_button))

        // A tap first swaps the idle view for the loading spinner, before the player exists.
        activity.findViewById<View>(R.id.normal_state)!!.performClick()
        assertTrue(activity.shown(R.id.progress_bar))
        assertFalse(activity.shown(R.id.normal_state))
        // Robolectric's audio track plays as fast as it is fed: the views are read the moment playback starts.
        waitFor("the player") { presenter.playerLazy.isInitialized() }
        var whilePlaying: List<Boolean>? = null
        var pauseOnPlay = false
        // Playback ends almost at once, so view states are captured inside the callback when
        // playing starts.
        presenter.player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (!isPlaying) return
                whilePlaying = listOf(R.id.playing_state, R.id.normal_state, R.id.progress_bar).map { activity.shown(it) }
                // In the second round this taps the playing view as soon as playback starts, to
                // pause it.
                if (pauseOnPlay) activity.findViewById<View>(R.id.playing_state)!!.performClick()
            }
        })
        // Polls every 10 ms so the short preview's end is not missed.
        waitFor("the end of the preview", step = 10) { presenter.player.playbackState == Player.STATE_ENDED && activity.shown(R.id.normal_state) }
        // While playing, only the playing view shows, and both the idle view and the spinner are
        // hidden.
        assertEquals(listOf(true, false, false), whilePlaying)
        assertFalse(activity.shown(R.id.playing_state))
        // At the end the progress ring is full and the idle view is back.
        assertEquals(1f, ring.progress, 0.01f)
        assertEquals("3", activity.text(R.id.playing_indicate_text))

        // Again from the start, paused from the playing view.
        whilePlaying = null
        pauseOnPlay = true
        activity.findViewById<View>(R.id.normal_state)!!.performClick()
        // whilePlaying must be set first, or an idle player before playback would pass the check.
        waitFor("the pause", step = 10) { whilePlaying != null && !presenter.player.isPlaying }
        // playWhenReady false shows the player was paused, not played to its end.
        assertFalse(presenter.player.playWhenReady)
        assertTrue(activity.shown(R.id.normal_state))
        assertFalse(activity.shown(R.id.playing_state))
    }

    @Test
    fun sheetOpensEachLinkAndShareSendsTheText() {
        val song = saveSongs(song("Echo", 5, spotifyId = "sp5", deezerId = "dz5", youtubeId = "yt5")
            .apply { itunesOpenUrl = "https://music.apple.com/t/5" })[0]
        val activity = open(song.songId)
        // Each item click dismisses the sheet, so the sheet is opened again and the looper idled
        // before each item is found.
        fun sheetItem(id: Int): View {
            activity.findViewById<View>(R.id.more_button)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = activity.supportFragmentManager.findFragmentByTag(AudioDetailActionListDialog.TAG) as AudioDetailActionListDialog
            return sheet.rootView.findViewById<View>(id)!!
        }
        // Unlike the YouTube search, the web search URL encodes spaces as %20.
        for ((item, url) in listOf(R.id.open_in_spotify to "https://open.spotify.com/track/sp5",
            R.id.open_in_deezer to "http://www.deezer.com/track/dz5", R.id.open_in_apple_music to "https://music.apple.com/t/5",
            R.id.open_in_youtube to "https://m.youtube.com/watch?v=yt5", R.id.search_on_web to "https://www.google.com/search?q=Echo%20Echo%20artist")) {
            sheetItem(item).performClick()
            assertEquals(url, activity.openedUrl())
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(activity.supportFragmentManager.findFragmentByTag(AudioDetailActionListDialog.TAG))
        }

        val text = "Found with ${activity.getString(R.string.app_name)}: Echo - Echo artist\n\nhttps://open.spotify.com/track/sp5"
        sheetItem(R.id.share).performClick()
        // Taken before the menu click, so the sheet's chooser and the menu's chooser are read in
        // order and both are checked.
        val fromSheet = shadowOf(activity).nextStartedActivity
        shadowOf(activity).clickMenuItem(R.id.menu_share)
        for (chooser in listOf(fromSheet, shadowOf(activity).nextStartedActivity)) {
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun interstitialLoadsAfterAMatchAndShowsOnLeavingUnlessPremium() {
        val song = saveSongs(song("Foxtrot", 6))[0]
        val activity = open(song.songId, fromMatch = true)
        // Opened from a match, the activity loads an interstitial in the background.
        waitFor("the interstitial to load") { loadedAd(activity) != null }
        // Leaving shows the loaded ad and clears it, so no loaded ad remains and the activity
        // finishes.
        activity.onBackPressed()
        assertNull(loadedAd(activity))
        assertTrue(activity.isFinishing)

        // The flag is removed in finally so that later tests are not premium.
        runBlocking { dataStore.edit { it[premiumTempKey] = true } }
        try {
            val premium = open(song.songId, fromMatch = true)
            // Half a second gives a load time to start, yet the lazy ad factory must still be
            // unset, so premium users never create it.
            val until = System.currentTimeMillis() + 500
            waitFor("a while") { System.currentTimeMillis() > until }
            assertFalse(adFactory(premium).isInitialized())
        } finally {
            runBlocking { dataStore.edit { it.remove(premiumTempKey) } }
        }
    }

    /**
     * A Kotlin "by lazy" property is stored in a field named after the property plus $delegate.
     * Reading it returns the Lazy without starting its initializer.
     */
    private fun adFactory(activity: AudioDetailActivity) = AudioDetailActivity::class.java.getDeclaredField("interstitialAd\$delegate")
        .apply { isAccessible = true }.get(activity) as Lazy<*>

    private fun loadedAd(activity: AudioDetailActivity): Any? {
        // Returns null when the factory was never created, so this check never creates it.
        val factory = adFactory(activity).takeIf { it.isInitialized() }?.value ?: return null
        return AdFactory::class.java.getDeclaredField("ad").apply { isAccessible = true }.get(factory)
    }
}
