/*
 * Suspends until the wrapped DataStore flow emits, then returns that first Boolean.
 */
package app.preferences.tasks

import kotlinx.coroutines.flow.first

object FlowUtils {

    suspend fun awaitBoolean(): Boolean {
        val flow = PremiumTempFlow(dataStore.data)
        return flow.first()
    }
}
