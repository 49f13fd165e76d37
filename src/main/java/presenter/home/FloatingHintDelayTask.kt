/*
 * Refreshes the floating bubble through the presenter, but only when the overlay permission is
 * granted.
 */
package presenter.home

import application.AppContext
import permission.OverlayPermissionChecker

class FloatingHintDelayTask(private val presenter: HomeContentPresenter) {
    suspend fun run() {
        if (OverlayPermissionChecker.isGranted(AppContext.get())) {
            presenter.updateFloatingBubble()
        }
    }
}
