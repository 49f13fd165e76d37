/*
 * Maps each Preferences snapshot from the wrapped flow to its Long under appFirstLaunchTimeKey, or
 * 0L when the key is absent.
 */
package app.preferences.tasks

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppFirstLaunchTimeFlow(private val flow: Flow<Preferences>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // Emits once per upstream snapshot, so an unchanged value is emitted again.
        flow.collect {
            collector.emit(it[appFirstLaunchTimeKey] ?: 0L)
        }
    }
}
