/*
 * Passes reads straight to the wrapped DataStore. On writes it converts the transform's result to
 * read-only Preferences before the delegate stores it.
 */
package preferences.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class PreferenceDataStoreWrapper(
    private val delegate: DataStore<Preferences>
) : DataStore<Preferences> {

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        return delegate.updateData {
            // The cast requires transform to return MutablePreferences, as edit does; any other
            // Preferences type throws ClassCastException.
            val prefs = transform(it)
            (prefs as MutablePreferences).toPreferences()
        }
    }

    override val data: Flow<Preferences>
        get() = delegate.data
}
