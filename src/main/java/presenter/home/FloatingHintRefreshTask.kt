package presenter.home

class FloatingHintRefreshTask(private val presenter: HomeContentPresenter) {
    suspend fun run() {
        // Refreshes with no overlay permission check first.
        presenter.updateFloatingBubble()
    }
}
