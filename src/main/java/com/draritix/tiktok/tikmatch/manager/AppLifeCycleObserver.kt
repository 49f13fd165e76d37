/*
 * Reacts to the app-wide start and stop lifecycle events and keeps a shared foreground flag. On
 * stop it clears the flag, launches the floating-bubble action and starts top-app observation
 * unless the screen state is already marked handled. On start it sets the flag, records the first
 * launch time, refreshes extra info and reopens recognition if it is running without its screen.
 * It then clears the handled mark and schedules notification and token work on other scopes.
 */
package com.draritix.tiktok.tikmatch.manager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.preferences.tasks.BubblePrefs
import app.preferences.tasks.InitFirstLaunchTime
import app.preferences.tasks.ShowFloatingBubbleAction
import app.preferences.tasks.edit
import app.utils.cpuScope
import app.utils.ioScope
import app.utils.uiScope
import com.draritix.tiktok.tikmatch.R
import com.draritix.tiktok.tikmatch.page.recognition.RecognitionActivity
import com.draritix.tiktok.tikmatch.service.NotificationTriggerService
import application.AppContext
import extras.TikTokExtraInfoManager
import helpers.StringResolver
import kotlinx.coroutines.delay
import song.recognition.AcrRecognizeManager
import song.recognition.TokenFetchTask
import app.partner.observeTopApp
import app.partner.ScreenState
import tracker.ActivityTracker

class AppLifeCycleObserver: LifecycleObserver {

    companion object {
        private const val TAG = "AppLifeCycleObserver"

        /**
         * Exposed as a plain static field; set false on stop and true on start.
         */
        @JvmField
        var isForeground = false
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        isForeground = false
        cpuScope(block = ShowFloatingBubbleAction(null) as suspend () -> Unit)

        if (!ScreenState.handled) {
            cpuScope(block = ::observeTopApp)
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onAppForeground() {
        isForeground = true
        edit(editStore = InitFirstLaunchTime())
        TikTokExtraInfoManager.update()
        // isForeground was just set true, so this reopens the recognition screen whenever
        // recognition is running but its activity is not active.
        if (RecognitionActivity.recognitionActive.not() && AcrRecognizeManager.recognizing && isForeground) {
            RecognitionActivity.companion.start(ActivityTracker.currentContext() ?: AppContext.get(), null)
        }
        ScreenState.handled = false
        uiScope {
            // Waits 2 seconds before reading the notification preference, which counts as false
            // when unset.
            delay(2000)
            if (BubblePrefs.prefs.getBoolean(StringResolver.resolve(R.string.key_enable_notification), false)) {
                NotificationTriggerService.sendStartCommand()
            }
        }
        ioScope { TokenFetchTask() }
    }
}
