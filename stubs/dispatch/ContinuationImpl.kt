// Stand-in for kotlinx.coroutines' internal DispatchedContinuation, as app.ads.AdUtils uses it: hands
// over the reusable cancellable continuation it holds, if any.
package dispatch

import cancellable.CancellableContinuation
import kotlin.coroutines.Continuation

class ContinuationImpl<T>(val continuation: Continuation<T>) : Continuation<T> by continuation {
    private var reusable: CancellableContinuation<T>? = null

    fun cancellable(): CancellableContinuation<T>? = reusable.also { reusable = null }
}
