/*
 * Runs one audio-recognition session at a time and passes its outcome on through the Dispatch
 * tasks. startRecognize checks a rate limiter on the IO scope, then on the UI scope stops any
 * previous session, builds a client from the shared lazy config, starts it and triggers a token
 * refresh. The client calls back into onVolumeChanged and onResult. onResult stops the session,
 * parses the JSON into a SongMetadata, stores it, dispatches it and requests extra metadata, which
 * returns through resultCallback. The recognizing flag and client field are read and written by
 * both paths.
 */
package song.recognition

import acr.client.AcrClient
import acr.client.AcrClientConfig
import acr.client.AcrListener
import acr.client.AcrResult
import acr.engine.EngineLog
import acr.metadata.ACRCloudMetadata
import acr.metadata.ACRMetadataService
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import application.AppContext
import app.preferences.tasks.BubblePrefs
import app.preferences.tasks.EncryptedPrefsHolder
import helpers.StringResolver
import toast.ToastUtils
import app.utils.cpuScope
import app.utils.ioScope
import app.utils.uiScope
import com.acrcloud.rec.engine.ACRCloudUniversalEngine
import com.google.gson.Gson
import com.draritix.tiktok.tikmatch.R
import com.draritix.tiktok.tikmatch.db.AppDataBase
import java.lang.ref.WeakReference
import song.storage.SongMetadata

object AcrRecognizeManager : AcrListener {
    /**
     * Built on the first startRecognize and reused afterwards, so engine logging is switched off
     * only then. Credentials come from encrypted prefs; a null read becomes an empty string.
     */
    private val clientConfig = lazy {
        //disable log
        EngineLog.enabled = false
        ACRCloudUniversalEngine.native_set_log(false)
        AcrClientConfig().also {
            it.listener = AcrRecognizeManager
            it.context = AppContext.get()
            it.host =
                EncryptedPrefsHolder.getEncryptedPrefs().getString("key_acr_cloud_host", "identify-us-west-2.acrcloud.com") ?: ""
            it.accessKey = EncryptedPrefsHolder.getEncryptedPrefs().getString("key_acr_cloud_ak", "") ?: ""
            it.secretKey = EncryptedPrefsHolder.getEncryptedPrefs().getString("key_acr_cloud_sk", "") ?: ""
            it.proxyHost = ""
            it.proxyUser = ""
            it.proxyPassword = ""
            //精简音频流
            it.audio.sampleRate = 8000
            it.audio.channels = 1
            //日志
            it.callback = AcrLogCallback()
            it.audio.enabled = true
        }
    }
    /**
     * Non-null only from the UI block in startRecognize until stop; each session replaces it.
     */
    private var client: AcrClient? = null
    @JvmField
    val instance = this
    @JvmField
    var recognizing = false

    @JvmField
    val volumeListeners = mutableListOf<WeakReference<(Double) -> Unit>>()
    @JvmField
    val startListeners = mutableListOf<WeakReference<(() -> Unit)>>()
    @JvmField
    val stopListeners = mutableListOf<WeakReference<(() -> Unit)>>()
    @JvmField
    val resultListeners = mutableListOf<WeakReference<((SongMetadata, Int?) -> Unit)>>()
    /**
     * Kept in a field so the same instance registered in init is used; each metadata query answer
     * is handed to SongMetadataQueryTask on the IO scope.
     */
    private var resultCallback: (SongMetadata) -> Unit = { song ->
        ioScope { SongMetadataQueryTask(song, null).invokeSuspend(Unit) }
    }
    init {
        ACRMetadataService.addQueryCallback(resultCallback)
    }

    fun stop() {
        // The early return keeps a second call from dispatching another finish, e.g. onResult
        // arriving after a manual stop.
        if (client == null && !recognizing) return
        recognizing = false
        client?.release()
        client = null
        uiScope { DispatchFinishTask(null).invokeSuspend(Unit) }
    }

    override fun onVolumeChanged(volume: Double) {
        uiScope { DispatchVolumeTask(volume, null).invokeSuspend(Unit) }
    }

    override fun onResult(result: AcrResult?) {
        "ACRCloudResult:${result?.json}".logger()
        // Stopping first releases the client before parsing, so a new startRecognize may run while
        // this result is still being handled.
        stop()
        cpuScope {
            // A null result or JSON leaves acrResult and songMetadata null; listeners then get a
            // null song and a null status code.
            val acrResult = result?.json?.let { Gson().fromJson(it, ACRCloudMetadata::class.java) }
            val songMetadata = acrResult
                ?.let { it.metadata?.music?.firstOrNull() }
                ?.let {
                    // Only the first music match is used; Spotify names win, so Spotify artists
                    // "A" and "B" give "A, B", and the generic artist list and title are
                    // fallbacks.
                    SongMetadata(
                        artist = it.externalMetadata?.spotify?.artists?.mapNotNull { it.name }
                            ?.joinToString(", ") { it }
                            ?: it.artists?.mapNotNull { it.name }?.joinToString(", ") { it },
                        title = it.externalMetadata?.spotify?.track?.name
                            ?: it.title,
                        album = it.album?.name,
                        duration = it.durationMs,
                        playOffsetMs = it.playOffsetMs,
                        spotifyId = it.externalMetadata?.spotify?.track?.id,
                        deezerId = it.externalMetadata?.deezer?.track?.id,
                        youtubeId = it.externalMetadata?.youtube?.videoId,
                        createTime = now(),
                        updateTime = now(),
                    )
                }

            if (songMetadata != null) {
                // Zero timestamps are replaced, and updateTime falls back to createTime.
                songMetadata.createTime = if (songMetadata.createTime == 0L) now() else songMetadata.createTime
                songMetadata.updateTime = if (songMetadata.updateTime == 0L) songMetadata.createTime else songMetadata.updateTime
                val id = AppDataBase.getInstance().songMetadataDao().insert(songMetadata)
                // The id returned by the insert is copied in so later consumers refer to the
                // stored row.
                songMetadata.songId = id
            }
            // Dispatch runs on the UI scope while storage stays here; the status code is passed
            // even without a song.
            uiScope { DispatchResultTask(songMetadata, acrResult?.status?.code, null).invokeSuspend(Unit) }
            // Its answer comes back through resultCallback.
            songMetadata?.let { ACRMetadataService.query(it) }
            if (songMetadata != null) {
                // Vibration runs in its own block so it does not hold up the clipboard step.
                cpuScope {
                    //result vibrate
                    val shouldVibrate = BubblePrefs.prefs.getBoolean(
                        StringResolver.resolve(R.string.key_enable_match_vibrate),
                        true
                    )
                    if (shouldVibrate) {
                        val vibrator =
                            AppContext.get().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        // API 29 and later get the predefined heavy click; older versions vibrate
                        // for 100 ms.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK))
                        } else vibrator.vibrate(100)
                    }
                }
                // Auto-copy is off unless enabled, while vibration above is on unless disabled.
                val enableAutoCopy = BubblePrefs.prefs.getBoolean(
                    StringResolver.resolve(R.string.key_auto_copy_song_name),
                    false
                )
                if (enableAutoCopy) songMetadata.title?.let {
                    val clipboard =
                        AppContext.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("", it))
                }
            }
        }
    }

    fun startRecognize() {
        if (recognizing) return
        ioScope {
            // When limited, both finish and an empty result are dispatched so the UI resets as if
            // a session had ended.
            if (RateLimiter.isLimited()) {
                uiScope { DispatchFinishTask(null).invokeSuspend(Unit) }
                uiScope { DispatchResultTask(null, null, null).invokeSuspend(Unit) }
                ToastUtils.show(text = "Request frequency is too fast, please try again later")
            } else {
                // The request is recorded before the client starts.
                RateLimiter.recognizeRequest()
                uiScope {
                    // Releases a leftover client before the new one is stored.
                    stop()
                    recognizing = true
                    val newClient = AcrClient()
                    "ACRClient init state:${newClient.initWithConfig(clientConfig.value)}".logger()
                    client = newClient
                    // Starts with the client's own config.
                    if (!newClient.isRecognizing) newClient.startRecognize(newClient.config, null)
                    // Start is dispatched even if initWithConfig reported a failure; the logged
                    // init state is its only record.
                    uiScope { DispatchStartTask(null).invokeSuspend(Unit) }
                    //refresh token
                    ioScope { TokenFetchTask() }
                }
            }
        }
    }
}
