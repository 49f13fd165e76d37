/*
 * Reads the overlay permission and whether a bubble is wanted off the UI thread, then runs the
 * hint transition on the UI scope with both values.
 */
package presenter.home

import app.preferences.tasks.BubblePrefs
import app.utils.uiScope
import application.AppContext
import permission.OverlayPermissionChecker
import app.partner.ScreenState

class FloatingHintUpdateTask(private val presenter: HomeContentPresenter) {
    suspend fun run() {
        val overlayPermissionGranted = OverlayPermissionChecker.isGranted(AppContext.get())
        // A bubble counts as requested when its setting is on or the partner checker lists any
        // installed app.
        val bubbleRequested = BubblePrefs.isFloatingBubbleEnabled() || ScreenState.partnerChecker.installedApps.isNotEmpty()

        uiScope {
            FloatingHintTransitionTask(
                presenter = presenter,
                overlayPermissionGranted = overlayPermissionGranted,
                bubbleRequested = bubbleRequested
            ).run()
        }
    }
}
