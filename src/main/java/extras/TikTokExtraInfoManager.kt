package extras

import app.partner.ScreenState
import app.utils.cpuScope

/**
 * Keeps the list of partner apps that the top-app watcher looks for in step with the partner
 * switches: re-read on every return to the foreground, where the user may have changed them.
 */
object TikTokExtraInfoManager {
    fun update() {
        cpuScope {
            ScreenState.partnerChecker.installedApps = mutableListOf()
            ScreenState.partnerChecker.readObserveAppList()
        }
    }
}
