/*
 * Wraps a result code, optional message and optional data; isSuccess checks for code 200.
 */
package com.qualador.opt.http_server.service.model

import androidx.annotation.Keep

@Keep
data class BaseApiResponse<T>(
    val code: Int,
    var resultMessage: String? = null,
    val data: T? = null
) {
    fun isSuccess(): Boolean {
        return code == ResponseCode.SUCCESS.code
    }
}
