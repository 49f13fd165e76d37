package toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import application.AppContext

object ToastUtils {
    /**
     * Shows [text], or the string [resId] when there is no text, on the main thread. Java callers
     * pass Kotlin's default-argument mask last: bit 2 leaves the text out, bit 4 the duration.
     */
    @JvmStatic
    fun show(resId: Int = 0, text: String? = null, duration: Int = Toast.LENGTH_SHORT, mask: Int = 0) {
        val message = text?.takeIf { mask and 2 == 0 } ?: AppContext.get().getString(resId)
        val length = if (mask and 4 == 0) duration else Toast.LENGTH_SHORT
        Handler(Looper.getMainLooper()).post { Toast.makeText(AppContext.get(), message, length).show() }
    }
}
