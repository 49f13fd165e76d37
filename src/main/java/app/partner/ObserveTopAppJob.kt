package app.partner

import com.draritix.tiktok.tikmatch.manager.AppLifeCycleObserver
import app.preferences.tasks.BubblePrefs
import app.preferences.tasks.DismissShortVideoBubbleAction
import app.preferences.tasks.ShowShortVideoBubbleAction
import app.utils.cpuScope
import java.util.concurrent.atomic.AtomicInteger

/**
 * The job AppLifeCycleObserver and ScreenStateReceiver start: runs observeTopApp.
 */
class ObserveTopAppJob : suspend () -> Unit {
    override suspend fun invoke() = observeTopApp()
}

/** Counts the loops started; a loop ends once a newer one has started. */
private val loops = AtomicInteger()

/**
 * Periodically checks which app is in the foreground while this app is in the background.
 *
 * When the top app is one of the observed short video apps the bubble is shown and the next
 * check waits longer, otherwise the bubble is dismissed.
 */
suspend fun observeTopApp() {
    val usageChecker = ScreenState.usageChecker
    usageChecker.refresh()
    // Without usage access there is nothing to observe, so no loop starts.
    if (!usageChecker.isPermissionGranted) {
        return
    }
    // While the floating bubble is enabled this job does not run.
    if (BubblePrefs.isFloatingBubbleEnabled())
        return
    ScreenState.partnerChecker.readObserveAppList()
    ScreenState.handled = true
    val loop = loops.incrementAndGet()
    while (ScreenState.handled && loop == loops.get())  {
        usageChecker.refresh()
        // Checks every 3 s, or every 5 s while an observed app is on top.
        var delay = 3_000L
        if (!AppLifeCycleObserver.isForeground) {
            val topApp = ScreenState.partnerChecker.getTopApp()
            // An empty top app never matches, so the bubble is dismissed.
            if (ScreenState.partnerChecker.installedApps.contains(topApp)) {
                delay = 5_000L
                cpuScope { ShowShortVideoBubbleAction(null).invokeSuspend(Unit) }
            } else {
                cpuScope { DismissShortVideoBubbleAction(null).invokeSuspend(Unit) }
            }
        }
        kotlinx.coroutines.delay(delay)
    }
}
