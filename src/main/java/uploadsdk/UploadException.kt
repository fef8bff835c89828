package uploadsdk

/**
 * A failed file upload, as told to the upload callbacks.
 */
open class UploadException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
