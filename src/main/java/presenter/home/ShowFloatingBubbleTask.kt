package presenter.home

import app.preferences.tasks.ShowFloatingBubbleAction

/** Shows the floating bubble just turned on (showFloatingBubble: only while the app is in the background). */
class ShowFloatingBubbleTask {
    suspend fun run() {
        (ShowFloatingBubbleAction(null) as suspend () -> Unit)()
    }
}
