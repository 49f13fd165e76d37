/*
 * Shows one alert asking for the overlay permission. Pressing OK registers a one-shot lifecycle
 * observer on the asking screen and then opens the system settings page.
 */
package ee

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.draritix.tiktok.tikmatch.R
import helper.PermissionHelper

object OverlayPermissionDialog {
    /**
     * Asks for the overlay permission. OK opens the system screen for it; [onReturn] runs when the
     * asking activity resumes after that screen.
     */
    @JvmStatic
    fun show(context: Context, onReturn: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(R.string.overlay_permission_desc)
            .setPositiveButton(R.string.ok) { _, _ ->
                (context as? LifecycleOwner)?.lifecycle?.addObserver(object : LifecycleEventObserver {
                    // Adding an observer to a resumed screen replays ON_RESUME at once. This flag
                    // is set only on a pause, so that replay does not count as the return.
                    private var away = false

                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_PAUSE) {
                            away = true
                        } else if (event == Lifecycle.Event.ON_RESUME && away) {
                            source.lifecycle.removeObserver(this)
                            onReturn()
                        }
                    }
                })
                PermissionHelper.requestOverlayPermission()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
