package receivers

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.draritix.tiktok.tikmatch.page.recognition.AudioPermissionActivity
import com.draritix.tiktok.tikmatch.page.recognition.RecognitionActivity

/**
 * A tap on the "tap to match" notification: opens the recognition screen, which starts
 * recognising; without the microphone permission it is asked for first.
 */
class NotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val appContext = context.applicationContext
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            RecognitionActivity.companion.start(appContext, null)
        } else {
            AudioPermissionActivity.start(appContext) { granted ->
                if (granted) RecognitionActivity.companion.start(appContext, null)
            }
        }
    }
}
