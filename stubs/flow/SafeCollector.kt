// Stand-in for the collector kotlinx.coroutines builds inside Flow.first() (internal to the library),
// as app.ads.AdUtils' copy of first() uses it: keeps the first value, then aborts the flow.
package flow

import flowinternal.AbortFlowException
import kotlinx.coroutines.flow.FlowCollector
import refs.FirstValueCollector

class SafeCollector(private val collector: FirstValueCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.result = value
        throw AbortFlowException(this)
    }
}
