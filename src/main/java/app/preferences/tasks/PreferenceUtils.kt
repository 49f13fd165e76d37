package app.preferences.tasks

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

suspend fun increaseAppLaunchTime() {
    // The read and increment run inside one edit so concurrent calls don't lose counts; a missing
    // key counts as zero.
    dataStore.edit { preferences ->
        val originalValue = preferences[appLaunchTimeKey] ?: 0
        preferences[appLaunchTimeKey] = originalValue + 1
    }
}

suspend fun initAppFirstLaunchTime() {
    val time = AppFirstLaunchTimeFlow(dataStore.data).first()
    // Zero means no launch time is stored yet, so an existing timestamp is never overwritten.
    if (time != 0L) return
    dataStore.edit { settings ->
        settings[appFirstLaunchTimeKey] = System.currentTimeMillis()
    }
}

suspend fun saveFloatBubblePosition(positionX: Int, positionY: Int) {
    // Both coordinates go in one edit so they are saved together.
    dataStore.edit { settings ->
        settings[floatBubblePositionXKey] = positionX
        settings[floatBubblePositionYKey] = positionY
    }
}

suspend fun updateShortVideoPartnerChecked(partnerId: String, isSelected: Boolean) {
    dataStore.edit { settings ->
        // One boolean entry per partner, keyed by the common prefix plus the partner id
        settings[booleanPreferencesKey(SHORT_VIDEO_PARTNER_CHECKED_KEY_PREFIX + partnerId)] = isSelected
    }
}
