package com.draritix.tiktok.tikmatch.util

import application.AppContext

object DimenUtils {
    /** A dimension resource in whole pixels, read through the application context. */
    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = AppContext.get().resources.getDimensionPixelSize(id)
}
