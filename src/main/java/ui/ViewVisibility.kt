package ui

import android.view.View

/** Shows the view, or hides it (GONE) when [visible] is false. */
fun View.setVisibility(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
