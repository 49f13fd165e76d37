package helpers

import application.AppContext

/**
 * Resolves string resources through the application context.
 */
object StringResolver {
    @JvmStatic
    fun resolve(id: Int): String = AppContext.get().getString(id)
}
