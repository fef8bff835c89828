/*
 * Replaces a missing or empty body on POST requests with a fixed JSON placeholder. Every other
 * request passes through as it is.
 */
package com.qualador.opt.http_client.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

// ios 设备请求 没有入参时，需要传 {"postData":"{}"}
class IOSBodyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The method check ignores case. A contentLength of -1 (unknown length) does not count as
        // empty, so those bodies are kept.
        if (request.method.equals("POST", true)
            && (request.body == null || request.body!!.contentLength() == 0L)
        ) {
            val body = """{"postData":"{}"}""".toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            return chain.proceed(request.newBuilder().post(body).build())
        }
        return chain.proceed(request)
    }

    companion object
}
