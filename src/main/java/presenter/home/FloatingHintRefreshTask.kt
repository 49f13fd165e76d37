package presenter.home

import kotlin.coroutines.Continuation

class FloatingHintRefreshTask(private val presenter: HomeContentPresenter) : suspend () -> Unit {
    /** The Java callers' form: the task as a suspend block; the continuation is not used. */
    constructor(presenter: HomeContentPresenter, continuation: Continuation<*>?) : this(presenter)

    override suspend fun invoke() = run()

    suspend fun run() {
        // Refreshes with no overlay permission check first.
        presenter.updateFloatingBubble()
    }
}
