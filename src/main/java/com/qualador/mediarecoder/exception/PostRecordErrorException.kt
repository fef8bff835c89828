/*
 * Exception for failures after recording, with a message formatted as "[code]message".
 */
package com.qualador.mediarecoder.exception

class PostRecordErrorException(message: String, code: Int, cause: Throwable?) :
    IllegalStateException("[$code]$message", cause)
