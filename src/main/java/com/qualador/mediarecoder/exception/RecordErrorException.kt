/*
 * Exception for recording failures, with the code prefixed to the message as "[code]message".
 */
package com.qualador.mediarecoder.exception

class RecordErrorException(message: String, code: Int, cause: Throwable?) :
    IllegalStateException("[$code]$message", cause)
