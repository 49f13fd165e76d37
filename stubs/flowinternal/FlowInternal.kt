// Stand-in for kotlinx.coroutines' internal AbortFlowException and "no value" marker, as
// app.ads.AdUtils' copy of Flow.first() uses them.
package flowinternal

import java.util.concurrent.CancellationException

class AbortFlowException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")

object Unset {
    @JvmField
    val VALUE = Any()
}
