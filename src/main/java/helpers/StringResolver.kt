package helpers

import application.AppContext

/**
 * Resolves string resources through the application context.
 */
object StringResolver {
    @JvmStatic
    fun resolve(id: Int): String = AppContext.get().getString(id)

    @JvmStatic
    fun getString(id: Int): String = resolve(id)

    @JvmStatic
    fun res2String(id: Int): String = resolve(id)
}
