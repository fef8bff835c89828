package j7

/**
 * An exception that is only passed along for control flow: tracking neither reports nor logs it.
 */
class SilentException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
