/*
 * Models a network call's state as Loading, Success carrying data, or Error carrying a code,
 * message and optional cause. The companion factories build these states, and error(Throwable)
 * copies an ApiException's own code and message into the Error.
 */
package com.qualador.opt.net.net

import com.qualador.opt.net.exceptions.ApiException

/**
 * 网络结果
 */
sealed class Result<out T> {
    companion object {
        fun <T> success(data: T): Success<T> = Success(data)

        fun error(code: Int, msg: String): Error = Error(code, msg)

        fun error(exception: Throwable): Error {
            return if (exception is ApiException) {
                Error(exception.code, exception.message ?: "", exception)
            } else {
                // Any other throwable keeps the default code -1, and a null message becomes an
                // empty string.
                Error(exception = exception, msg = exception.message ?: "")
            }
        }
    }

    object Loading : Result<Nothing>()

    data class Error(
        val code: Int = -1,
        val msg: String,
        val exception: Throwable? = null
    ) : Result<Nothing>() {
        val isNetworkError: Boolean
            get() = exception?.isNetworkException() ?: false
    }

    data class Success<T>(val data: T) : Result<T>()

}
