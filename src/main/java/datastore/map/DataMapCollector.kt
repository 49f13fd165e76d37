/*
 * Unwraps a flow of State values into plain values for a downstream collector: only Data is
 * forwarded, while stored failures are rethrown and the uninitialized state is rejected.
 */
package datastore.map

import kotlinx.coroutines.flow.FlowCollector

internal class DataMapCollector<T>(val upstream: FlowCollector<T>): FlowCollector<State<T>> {
    override suspend fun emit(value: State<T>) {
        when (val r = value) {
            is ReadException -> {
                // ReadException and Final both rethrow their stored cause unchanged, which ends
                // collection.
                throw r.cause
            }

            is Final -> {
                throw r.cause
            }

            is Data -> {
                upstream.emit(r.value)
            }

            is UnInitialized -> {
                // error throws IllegalStateException, so an UnInitialized state stops the flow
                // instead of emitting anything.
                error(
                    "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                )
            }
        }
    }
}
