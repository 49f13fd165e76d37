/*
 * Creates Handlers for a looper, preferring asynchronous ones whose messages are not held back by
 * sync barriers. When the object is first loaded, it also builds a main-looper dispatcher.
 */
package util.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * The dispatcher built here is not stored, and any exception is swallowed.
     */
    init {
        // Build the main looper wrapper eagerly; a failure is ignored
        runCatching {
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher(null)
        }.getOrNull()
    }

    @JvmStatic
    @Suppress("NewApi", "UNCHECKED_CAST")
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            // From API 28 the public static Handler.createAsync is found by reflection and invoked
            // with a null receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val createAsyncMethod = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)

                return createAsyncMethod.invoke(null, looper) as Handler
            }

            // Below API 28 the hidden constructor that takes an async flag is tried; if it is
            // absent, a plain synchronous handler is returned instead.
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
            } catch (ignored: NoSuchMethodException) {
                return Handler(looper) // no async available
            }

            return constructor.newInstance(looper, null, true)
        } else {
            return Handler(looper)
        }
    }
}
