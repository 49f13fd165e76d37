/*
 * Keeps at most one bubble view in bubble, which show sets before the window exists and dismiss
 * clears before removing it. show checks the permission, registers the lifecycle watcher once and
 * inflates the layout with a DragListener. It then reads the saved position in uiScope and adds
 * the window only if the same bubble is still pending. DragListener moves the window live and
 * saves its place through ioScope when the finger lifts.
 */
package bubble

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import app.preferences.tasks.getFloatBubblePosition
import app.preferences.tasks.saveFloatBubblePosition
import app.utils.ioScope
import app.utils.uiScope
import application.AppContext
import com.draritix.tiktok.tikmatch.R
import com.draritix.tiktok.tikmatch.page.floatingbubble.FloatingBubbleLayout
import com.draritix.tiktok.tikmatch.page.placeholder.RecognitionPlaceHolderActivity
import com.draritix.tiktok.tikmatch.page.recognition.AudioPermissionActivity
import kotlin.math.abs

/**
 * Shows the floating bubble as an overlay window over other apps, where the user last dragged it,
 * and removes it again. Any screen of the app coming to the front removes it, except the two
 * see-through ones a bubble tap opens.
 */
object BubbleManager {
    /**
     * Non-null from the moment show commits, even before the window is added, so a second show
     * while the position is being read does nothing.
     */
    private var bubble: FloatingBubbleLayout? = null
    /**
     * The Application the lifecycle callbacks were registered on, so they are registered at most
     * once.
     */
    private var watchedApp: Application? = null

    private val windowManager: WindowManager
        get() = AppContext.get().getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * Does nothing while a bubble is shown or without the overlay permission.
     */
    fun show() {
        val context = AppContext.get()
        // Before API 23 the overlay permission comes with install, so only M and later ask
        // canDrawOverlays.
        if (bubble != null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context))) return
        watchForeground()
        val layout = LayoutInflater.from(context).inflate(R.layout.window_floating_bubble, null) as FloatingBubbleLayout
        val size = context.resources.getDimensionPixelSize(R.dimen.window_bubble_size)
        // TYPE_PHONE is deprecated from API 26, where overlay windows must use
        // TYPE_APPLICATION_OVERLAY.
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_PHONE
        // Not focusable leaves key input to the app underneath; not touch modal lets touches
        // outside the bubble's square reach the windows behind it.
        val params = WindowManager.LayoutParams(
            size, size, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSLUCENT
        )
        // With this gravity, x and y count from the top and start edge, the frame DragListener
        // moves the window in.
        params.gravity = Gravity.TOP or Gravity.START
        layout.setOnTouchListener(DragListener(params))
        bubble = layout
        uiScope {
            val (x, y) = getFloatBubblePosition()
            params.x = x
            params.y = y
            // dismissed while the position was read
            if (bubble === layout) windowManager.addView(layout, params)
        }
    }

    fun dismiss() {
        val layout = bubble ?: return
        bubble = null
        // A bubble dismissed before its position read ends was never added, so removal is skipped;
        // the cleared field also stops the pending add.
        if (layout.isAttachedToWindow) windowManager.removeView(layout)
    }

    /**
     * Java callers pass Kotlin's default-argument mask for show's one optional argument; with it
     * left at its default, this is show().
     */
    @JvmStatic
    fun showWithDefaults(manager: BubbleManager, unused: Boolean, mask: Int) = manager.show()

    private fun watchForeground() {
        val app = AppContext.get().applicationContext as Application
        if (watchedApp === app) return
        watchedApp = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // The callbacks are never unregistered, so this runs on each activity start;
                // dismiss returns at once when no bubble is set.
                if (activity !is RecognitionPlaceHolderActivity && activity !is AudioPermissionActivity) dismiss()
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Moves the window with the finger; a drag saves the new place and is not taken as a tap.
     */
    private class DragListener(private val params: WindowManager.LayoutParams) : View.OnTouchListener {
        /**
         * Finger and window positions at ACTION_DOWN; each move is applied as an offset from them,
         * so the window tracks the finger without drift.
         */
        private var downX = 0f
        private var downY = 0f
        private var startX = 0
        private var startY = 0
        private var dragging = false

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    startX = params.x
                    startY = params.y
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY
                    val slop = ViewConfiguration.get(view.context).scaledTouchSlop
                    // Once either axis passes the touch slop, dragging stays true until the next
                    // down; with a 16 px slop, dx 10 and dy 20 start a drag.
                    if (!dragging && (abs(dx) > slop || abs(dy) > slop)) dragging = true
                    if (dragging && view.isAttachedToWindow) {
                        // Window at x 100, finger down at rawX 300 and now at 340: x becomes 140.
                        params.x = startX + dx.toInt()
                        params.y = startY + dy.toInt()
                        windowManager.updateViewLayout(view, params)
                    }
                }
                // After a drag the up is consumed and the pressed state cleared, so the view's own
                // touch handling fires no click; a tap falls through, returns false and clicks
                // normally.
                MotionEvent.ACTION_UP -> if (dragging) {
                    view.isPressed = false
                    val x = params.x
                    val y = params.y
                    ioScope { saveFloatBubblePosition(x, y) }
                    return true
                }
            }
            return dragging
        }
    }
}
