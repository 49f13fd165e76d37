package presenter.home

import app.utils.cpuScope

/** Runs when the user is back from the overlay-permission screen: refreshes if it was granted. */
class OverlayPermissionCallback(private val presenter: HomeContentPresenter) : () -> Unit {
    override fun invoke() {
        cpuScope { FloatingHintDelayTask(presenter).run() }
    }
}
