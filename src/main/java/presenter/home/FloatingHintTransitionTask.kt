/*
 * Fades the hint's parent scene, then shows the floating-bubble hint when overlay permission is
 * missing or no bubble is requested, and sends its clicks to a listener built on the presenter.
 */
package presenter.home

import android.transition.Scene
import android.transition.TransitionManager
import android.view.ViewGroup
import sd.ButtonClickListener
import transition.FadeTransition
import ui.setVisibility as visibleIf

class FloatingHintTransitionTask(
    private val presenter: HomeContentPresenter,
    private val overlayPermissionGranted: Boolean,
    private val bubbleRequested: Boolean
) {
    suspend fun run() {
        val transition = FadeTransition()
        TransitionManager.go(
            Scene(presenter.floatingBubbleDisableHint.parent as ViewGroup),
            transition
        )
        // Example: permission granted and bubble requested gives false, so the hint is hidden.
        presenter.floatingBubbleDisableHint.visibleIf(!overlayPermissionGranted || !bubbleRequested)
        presenter.floatingBubbleDisableHint.setOnClickListener(
            ButtonClickListener(presenter)
        )
    }
}
