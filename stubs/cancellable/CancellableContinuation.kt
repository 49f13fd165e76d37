// Stand-in for kotlinx.coroutines' internal CancellableContinuationImpl, as app.ads.AdUtils uses it:
// a continuation with its resume mode (2 = reusable).
package cancellable

import kotlin.coroutines.Continuation

class CancellableContinuation<T>(val delegate: Continuation<T>, val resumeMode: Int) : Continuation<T> by delegate {
    fun isReusable(): Boolean = resumeMode == 2
}
