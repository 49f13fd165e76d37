/*
 * Edits a preferences DataStore by passing a mutable copy of the current values to transform.
 */
package preferences.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit): Preferences {
    return updateData {
        val mutablePreferences = it.toMutablePreferences()
        transform(mutablePreferences)
        // The copy, as changed by transform, becomes the new stored value.
        mutablePreferences
    }
}
