package application

import android.app.Application
import android.content.Context

/**
 * Holds the application context for code that has no Context of its own. Set once by the Application class.
 */
object AppContext {
    @JvmStatic
    lateinit var app: Application

    @JvmStatic
    val context: Context
        get() = app

    @JvmStatic
    fun get(): Context = app
}
