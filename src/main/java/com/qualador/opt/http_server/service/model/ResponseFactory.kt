/*
 * Creates API envelopes: success responses are built fresh on each call, while error responses are
 * cached per numeric code in a SparseArray.
 */
package com.qualador.opt.http_server.service.model

import android.util.SparseArray

object ResponseFactory {
    // 按错误码缓存错误响应
    private val map = SparseArray<BaseApiResponse<Any?>>()

    fun getErrorResponse(code: ResponseCode, resultMessage: String? = null): BaseApiResponse<Any?> {
        return getErrorResponse(code.code, resultMessage ?: code.resultMessage)
    }

    fun <T> getSuccessResponse(data: T? = null): BaseApiResponse<T> {
        return BaseApiResponse(ResponseCode.SUCCESS.code, ResponseCode.SUCCESS.resultMessage, data)
    }

    /**
     * A cached error instance is reused and its message overwritten, so every holder of an earlier
     * response for that code sees the latest message.
     */
    private fun getErrorResponse(code: Int, resultMessage: String?): BaseApiResponse<Any?> {
        val result = map[code]

        val realResult = if (result != null) {
            result.resultMessage = resultMessage
            result
        } else {
            val errorResult = BaseApiResponse<Any?>(code, resultMessage)
            map.put(code, errorResult)
            errorResult
        }

        return realResult
    }
}
