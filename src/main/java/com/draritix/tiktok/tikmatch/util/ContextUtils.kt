package com.draritix.tiktok.tikmatch.util

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

object ContextUtils {
    /**
     * The activity hosting the view: its context, unwrapped through ContextWrappers; null when there
     * is none.
     */
    @JvmStatic
    fun getActivity(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }
}
