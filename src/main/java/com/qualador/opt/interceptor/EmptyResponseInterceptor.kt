/*
 * Rewrites one kind of reply in the OkHttp chain: a 2xx other than 204 or 205 whose body reports a
 * length of exactly 0. Every other reply is returned as received.
 */
package com.qualador.opt.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

/**
 * 成功响应的响应体为空时，替换为空 JSON 对象 "{}"，避免解析失败
 */
class EmptyResponseInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // 204 and 205 are let through even though they count as successful, so those statuses keep
        // their no-content meaning.
        if (!response.isSuccessful || response.code == 204 || response.code == 205) {
            return response
        }
        val body = response.body ?: return response
        // A length of -1 means unknown, as with chunked bodies. It is not 0, so such bodies are
        // left alone even if they turn out to be empty.
        if (body.contentLength() != 0L) {
            return response
        }
        val contentType = body.contentType() ?: "application/json; charset=UTF-8".toMediaType()
        return response.newBuilder()
            .body("{}".toResponseBody(contentType))
            .build()
    }
}
