/*
 * Keeps app settings in one Preferences DataStore named main_preference, which is looked up once
 * from the application context. Readers take the first value of dataStore.data and fall back to a
 * default when a key is missing. Writers change values inside dataStore.edit. edit is a
 * fire-and-forget wrapper that launches a block on the shared IO scope.
 */
package app.preferences.tasks

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import application.AppContext
import app.utils.ScreenUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

val appFirstLaunchTimeKey = longPreferencesKey("KEY_APP_FIRST_LAUNCH_TIME")

val appLaunchTimeKey = intPreferencesKey("KEY_APP_LAUNCH_TIME")

private val inAppReviewShowTimeKey = longPreferencesKey("KEY_IN_APP_REVIEW_SHOW_TIME")

private val inAppUpdateShowTimeKey = longPreferencesKey("KEY_IN_APP_UPDATE_SHOW_TIME")

val premiumTempKey = booleanPreferencesKey("KEY_IS_PREMIUM_TEMP")

const val SHORT_VIDEO_PARTNER_CHECKED_KEY_PREFIX = "KEY_SHORT_VIDEO_PARTNER_CHECKED"

private val scanMusicTimesKey = stringPreferencesKey("KEY_SCAN_MUSIC_TIMES")

val floatBubblePositionXKey = intPreferencesKey("KEY_FLOAT_BUBBLE_POSITION_X")

val floatBubblePositionYKey = intPreferencesKey("KEY_FLOAT_BUBBLE_POSITION_Y")

/**
 * Coroutines launched here are not tied to any caller's lifecycle.
 */
val scope = CoroutineScope(Dispatchers.IO)

/**
 * 扩展属性，方便使用 DataStore 结合 Context
 */
val Context.dataStore by preferencesDataStore(
    name = "main_preference"
)

/**
 * Set when this file's top-level state is first used, so AppContext.get() must already return a
 * context by then.
 */
val dataStore = AppContext.get().dataStore

/**
 * 返回悬浮气泡保存的位置，未保存时使用默认位置
 */
suspend fun getFloatBubblePosition(): Pair<Int, Int> {
    val x = dataStore.data.map { it[floatBubblePositionXKey] ?: ScreenUtils.getScreenWidth() }.first()
    val y = dataStore.data.map {
        // The Y default uses the real display height, including system bars. For example, a height
        // of 2400 gives 1440.
        it[floatBubblePositionYKey] ?: run {
            // 默认放在屏幕高度的 60% 处
            val wm = AppContext.get().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            wm.defaultDisplay.getRealSize(point)
            (point.y * 0.6f).toInt()
        }
    }.first()
    return Pair(x, y)
}

/**
 * Returns at once and the block runs later on IO, so a read made right after may still see the old
 * values.
 */
fun edit(editStore: suspend () -> Unit) {
    scope.launch { editStore() }
}

suspend fun getRecognizeTimes(): String {
    return dataStore.data.map {
        // A missing key comes back as an empty string, not null.
        it[scanMusicTimesKey]
    }.first() ?: ""
}

suspend fun isShortVideoPartnerChecked(partnerId: String): Boolean {
    return dataStore.data.map {
        // The key is the prefix joined directly to the id, so id "42" gives
        // KEY_SHORT_VIDEO_PARTNER_CHECKED42. Partners never saved count as unchecked.
        it[booleanPreferencesKey(SHORT_VIDEO_PARTNER_CHECKED_KEY_PREFIX + partnerId)] ?: false
    }.first()
}

suspend fun increaseAppLaunchTime() {
    dataStore.edit { preferences ->
        val originalValue = preferences[appLaunchTimeKey] ?: 0
        preferences[appLaunchTimeKey] = originalValue + 1
    }
}

suspend fun initAppFirstLaunchTime() {
    val time = AppFirstLaunchTimeFlow(dataStore.data).first()
    // Writes the current time only while the stored first-launch time reads as 0.
    if (time != 0L) return
    dataStore.edit { settings ->
        settings[appFirstLaunchTimeKey] = System.currentTimeMillis()
    }
}

suspend fun saveFloatBubblePosition(positionX: Int, positionY: Int) {
    dataStore.edit { settings ->
        settings[floatBubblePositionXKey] = positionX
        // Both coordinates are committed in the same edit, so neither is stored without the other.
        settings[floatBubblePositionYKey] = positionY
    }
}

suspend fun updateShortVideoPartnerChecked(partnerId: String, isSelected: Boolean) {
    dataStore.edit { settings ->
        // One boolean entry per partner, keyed by the common prefix plus the partner id
        settings[booleanPreferencesKey(SHORT_VIDEO_PARTNER_CHECKED_KEY_PREFIX + partnerId)] = isSelected
    }
}
