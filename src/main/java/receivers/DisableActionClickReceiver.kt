package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.preferences.tasks.BubblePrefs
import com.draritix.tiktok.tikmatch.R
import com.draritix.tiktok.tikmatch.service.NotificationTriggerService
import helpers.StringResolver

/**
 * The notification's "Disable" action: turns the notification setting off and stops the service.
 */
class DisableActionClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        BubblePrefs.prefs.edit().putBoolean(StringResolver.resolve(R.string.key_enable_notification), false).apply()
        NotificationTriggerService.sendStopCommand()
    }
}
