package helpers

import android.app.Activity
import android.view.View
import com.draritix.tiktok.tikmatch.util.ContextUtils

/** The activity hosting this view (see [ContextUtils.getActivity]). */
fun View.findActivity(): Activity? = ContextUtils.getActivity(this)
