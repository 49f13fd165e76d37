package preferences.store

import androidx.datastore.core.DataStore

suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit): Preferences {
    return updateData {
        // transform edits an unfrozen copy of the current map, never it directly.
        val mutablePreferences = MutablePreferences(it.asMap().toMutableMap(), false)
        transform(mutablePreferences)
        mutablePreferences
    }
}
