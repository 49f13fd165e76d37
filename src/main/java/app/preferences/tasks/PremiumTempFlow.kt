/*
 * Maps each Preferences snapshot from the wrapped flow to the Boolean stored under premiumTempKey.
 */
package app.preferences.tasks

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PremiumTempFlow(private val flow: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect {
            // An absent key emits false, which collectors cannot tell apart from a stored false.
            collector.emit(it[premiumTempKey] ?: false)
        }
    }
}
