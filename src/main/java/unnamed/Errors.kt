/*
 * @JvmStatic lets Java call Errors.illegalState and the others directly. reportFailure and
 * rejectArgument both throw IllegalArgumentException, so callers cannot tell them apart by
 * exception type.
 */
package unnamed

/**
 * Throws the standard exceptions with a message. Each never returns, so Kotlin callers smart-cast
 * after it.
 */
object Errors {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun nullPointer(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun reportFailure(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun rejectArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
