/*
 * Checks the app's stores through the app's own entry points under Robolectric: the song history
 * DAO's live list and paging, bubble preferences and resource toasts, encrypted preferences,
 * including failure when no master key can be made, the DataStore first-launch time, the
 * size-bounded file cache, and the song link and text helpers. Database calls go through io, which
 * blocks on Dispatchers.IO. waitFor idles the main looper until async results such as LiveData
 * updates or cache trimming arrive. The database and preferences live for the whole JVM, so
 * several tests delete what they add.
 */
package com.draritix.tiktok.tikmatch

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.Observer
import app.preferences.tasks.AppFirstLaunchTimeFlow
import app.preferences.tasks.BubblePrefs
import app.preferences.tasks.EncryptedPrefsHolder
import app.preferences.tasks.EncryptedPrefsInitializer
import app.preferences.tasks.FileCache
import app.preferences.tasks.FlowUtils
import app.preferences.tasks.InitFirstLaunchTime
import app.preferences.tasks.appFirstLaunchTimeKey
import app.preferences.tasks.dataStore
import androidx.datastore.preferences.core.edit
import com.draritix.tiktok.tikmatch.db.AppDataBase
import helpers.StringResolver
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import song.storage.SongMetadata
import song.storage.SongUtilsKt
import toast.ToastUtils
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.Provider
import java.security.ProviderException
import java.security.SecureRandom
import java.security.Security
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** The app's stores, reached through the app's own classes (the database, the preferences, DataStore, the file cache). */
@RunWith(RobolectricTestRunner::class)
class StoresTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun songHistoryIsSavedShownAsLatestUpdatedAndRemoved() {
        // getInstance returns the one database shared by every test in the JVM, so leftover rows
        // from other tests would show up here.
        val dao = AppDataBase.getInstance().songMetadataDao()
        var latest: List<SongMetadata>? = null
        val observer = Observer<List<SongMetadata>> { latest = it }
        // observeForever needs no lifecycle owner, so the observer stays attached until it is
        // removed at the end. Updates arrive on the main looper, which waitFor idles.
        dao.latest.observeForever(observer)
        val song = SongMetadata(title = "Title", artist = "Artist", createTime = System.currentTimeMillis())
        // insert returns the new row id. Storing it in songId makes the later getById and delete
        // hit this row. io keeps the query off the main thread, where Room refuses queries by
        // default.
        song.songId = io { dao.insert(song) }
        // singleOrNull is null both when the list is empty and when it holds more than one song,
        // so this passes only when the history contains just this song.
        waitFor { latest?.singleOrNull()?.songId == song.songId }

        song.itunesPreview = "preview"
        io { SongUtilsKt.saveWithCurrentTime(song) }
        assertEquals("preview", io { dao.getById(song.songId) }!!.itunesPreview)

        // delete returns the number of rows removed. 1 shows it matched the row by its id.
        assertEquals(1, io { dao.delete(song) })
        assertNull(io { dao.getById(song.songId) })
        dao.latest.removeObserver(observer)
    }

    @Test
    fun olderThanGivesTheNewestHundredStrictlyOlder() {
        val dao = AppDataBase.getInstance().songMetadataDao()
        // 101 songs, with createTime 1000 to 1100.
        val songs = (0..100).map { SongMetadata(title = "t$it", createTime = 1000L + it) }
        io { songs.forEach { it.songId = dao.insert(it) } }
        try {
            // Everything is older than 1101, but only the newest 100 come back, newest first: 1100
            // down to 1001. Asking again with 1001 yields just 1000, because the bound is strict.
            val page = io { dao.getOlderThan(1101) }
            assertEquals((1100L downTo 1001L).toList(), page.map { it.createTime })
            assertEquals(listOf(1000L), io { dao.getOlderThan(page.last().createTime) }.map { it.createTime })
        } finally {
            // Runs even when an assertion fails, so later tests start with an empty history.
            io { songs.forEach { dao.delete(it) } }
        }
    }

    @Test
    fun settingsKeysDriveBubblePrefsAndToastsShowResources() {
        val key = StringResolver.resolve(R.string.key_enable_floating_bubble)
        // commit writes synchronously, so the next read sees the change. With the key absent, the
        // bubble reads as enabled.
        BubblePrefs.prefs.edit().remove(key).commit()
        assertTrue(BubblePrefs.isFloatingBubbleEnabled())
        BubblePrefs.prefs.edit().putBoolean(key, false).commit()
        assertFalse(BubblePrefs.isFloatingBubbleEnabled())
        BubblePrefs.prefs.edit().remove(key).commit()

        ToastUtils.show(R.string.audio_remove_toast, null, Toast.LENGTH_SHORT, 6)
        // The toast is shown only when the main looper runs, so it is idled before reading the
        // latest toast.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.audio_remove_toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun encryptedPreferencesReadBackAcrossLaunchesWithNamesEncrypted() {
        EncryptedPrefsHolder.getEncryptedPrefs().edit().putString("key_acr_cloud_host", "127.0.0.1").commit()
        assertEquals("127.0.0.1", EncryptedPrefsHolder.getEncryptedPrefs().getString("key_acr_cloud_host", null))

        // A new initializer builds a separate instance over the same stored data, as a later
        // launch would.
        val prefs = EncryptedPrefsInitializer().invoke() as SharedPreferences
        prefs.edit().putString("key_acr_cloud_ak", "access-key").commit()
        // A plain read of the "safe_preference" file: because names and values are stored
        // encrypted, no key contains "key_acr" and no value equals the plain text.
        val raw = context.getSharedPreferences("safe_preference", Context.MODE_PRIVATE).all
        assertFalse(raw.keys.any { it.contains("key_acr") })
        assertFalse(raw.values.contains("access-key"))
        // A third instance reads the value back, so the encryption key survives beyond the
        // instance that created it.
        val nextLaunch = EncryptedPrefsInitializer().invoke() as SharedPreferences
        assertEquals("access-key", nextLaunch.getString("key_acr_cloud_ak", null))
    }

    @Test
    fun keyStoreFailureWhileMakingTheMasterKeyIsASecurityException() {
        // With the master key entry gone, the initializer must generate a new key, which reaches
        // the failing generator. An existing key would skip generation.
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry("_androidx_security_master_key_")
        // Kept so the real provider can be put back in the finally block.
        val keyStore = Security.getProvider("AndroidKeyStore")
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(FailingKeyStore())
        try {
            // The ProviderException thrown by FailingGenerator must reach the caller wrapped in a
            // GeneralSecurityException.
            val e = assertThrows(GeneralSecurityException::class.java) { EncryptedPrefsInitializer().invoke() }
            assertTrue(e.cause is ProviderException)
        } finally {
            // Removing by name takes out the failing provider. The saved one is then added back,
            // so later tests get a working key store.
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(keyStore)
        }
    }

    @Test
    fun firstLaunchTimeIsWrittenOnceAndPremiumStaysOff() = runBlocking {
        // Without the stored time, the first call below has to write it.
        dataStore.edit { it.remove(appFirstLaunchTimeKey) }
        val before = System.currentTimeMillis()
        InitFirstLaunchTime().invoke()
        val first = AppFirstLaunchTimeFlow(dataStore.data).first()
        assertTrue(first >= before)
        // Two milliseconds apart, a second write would store a different time, so the equality
        // check proves the second call wrote nothing.
        Thread.sleep(2)
        InitFirstLaunchTime().invoke()
        assertEquals(first, AppFirstLaunchTimeFlow(dataStore.data).first())
        assertFalse(FlowUtils.awaitBoolean())
    }

    @Test
    fun fileCacheKeepsPreviewsAndDropsTheOldestPastEightMegabytes() {
        FileCache.putCached("https://preview.invalid/42.m4a", "it-preview-42")
        // A blank value for the same key must leave the stored URL in place, as the next assertion
        // shows.
        FileCache.putCached("  ", "it-preview-42")
        val song = SongMetadata(title = "Title", itunesId = "42")
        // getPreviewUrl is a suspend function called with a bare continuation. It must return the
        // cached URL directly, since a call that suspended would return a marker rather than the
        // string. Its cache key derives from itunesId "42".
        assertEquals("https://preview.invalid/42.m4a", SongUtilsKt.getPreviewUrl(song, Continuation<String>(EmptyCoroutineContext) {}))

        // Each value is 5 MiB, so two of them exceed the 8 MiB limit and force eviction.
        val big = "x".repeat(5 * 1024 * 1024)
        FileCache.putCached(big, "big-1")
        FileCache.putCached(big, "big-2")
        // Reading value creates the lazy cache if it does not exist yet.
        val cache = FileCache.diskCache.lruCacheLazy.value
        // Trimming may happen off the calling thread, so the test waits for the size to drop.
        // Afterwards both the preview and "big-1" are gone, and a miss reads as "".
        waitFor { cache.size() <= 8 * 1024 * 1024 }
        assertEquals("", FileCache.getCached("it-preview-42"))
        assertEquals(big.length, FileCache.getCached("big-2").length)
    }

    @Test
    fun songHelpersGiveArtistTitleLinksAndShareText() {
        // The helpers cut the artist at its first separator after the leading " / ", and cut the
        // title before its first bracket or " - ". The share text keeps both in full.
        val song = SongMetadata(title = "Song （Live） [x] - Remix", artist = " / Ann & Bob, Cy", spotifyId = "sp1", youtubeId = "yt1")
        assertEquals("Ann", SongUtilsKt.getPrimaryArtist(song))
        assertEquals("Song", SongUtilsKt.getSimplifiedTitle(song))
        assertEquals("https://open.spotify.com/track/sp1", SongUtilsKt.getStreamingUrl(song))
        assertEquals("Found with TikMatch: Song （Live） [x] - Remix -  / Ann & Bob, Cy\n\nhttps://open.spotify.com/track/sp1",
                SongUtilsKt.getShareText(song))

        val bare = SongMetadata(title = "T", artist = "A", deezerId = "dz1")
        // With no Spotify id, the streaming URL falls back to a search on title and artist, not
        // URL-encoded. The share text still uses the Deezer link.
        assertEquals("https://m.youtube.com/results?search_query=T A", SongUtilsKt.getStreamingUrl(bare))
        assertTrue(SongUtilsKt.getShareText(bare).endsWith("\n\nhttp://www.deezer.com/track/dz1"))
    }

    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Polls every 10 ms for up to ten seconds. It checks the condition before each idle, then
     * fails with "timed out" once the deadline passes.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** An "AndroidKeyStore" whose key generation fails, as a device's key store can. */
    class FailingKeyStore : Provider("AndroidKeyStore", "1.0", "key store whose key generation fails") {
        /**
         * Registered under the same name, so lookups of "AndroidKeyStore" find this provider. Its
         * KeyStore is the app's own, so loading works and only AES key generation fails.
         */
        init {
            put("KeyStore.AndroidKeyStore", AndroidKeyStoreProvider.Store::class.java.name)
            put("KeyGenerator.AES", FailingGenerator::class.java.name)
        }
    }

    /**
     * Every init succeeds so that the failure comes only from generateKey, as a ProviderException.
     */
    class FailingGenerator : KeyGeneratorSpi() {
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineGenerateKey(): SecretKey = throw ProviderException("key store unavailable")
    }
}
