/*
 * Maps each Preferences snapshot from the wrapped flow to the Int stored under appLaunchTimeKey.
 */
package app.preferences.tasks

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppLaunchTimeFlow(private val flow: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect {
            // An absent key emits 0, which collectors cannot tell apart from a stored zero.
            collector.emit(it[appLaunchTimeKey] ?: 0)
        }
    }
}
