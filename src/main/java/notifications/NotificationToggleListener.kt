package notifications

import androidx.preference.Preference
import com.draritix.tiktok.tikmatch.service.NotificationTriggerService

/**
 * Starts or stops the notification service as the notification switch changes.
 */
object NotificationToggleListener : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        if (newValue == true) {
            NotificationTriggerService.sendStartCommand()
        } else {
            NotificationTriggerService.sendStopCommand()
        }
        return true
    }
}
