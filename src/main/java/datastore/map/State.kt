package datastore.map

/**
 * What a DataStore holds at a moment: nothing read yet, a value, a failed read, or closed for good.
 */
internal sealed class State<T>

internal object UnInitialized : State<Any>()

internal class Data<T>(val value: T) : State<T>()

internal class ReadException<T>(val cause: Throwable) : State<T>()

internal class Final<T>(val cause: Throwable) : State<T>()
