/*
 * Logs response bodies that look like JSON and returns the response unchanged.
 */
package com.qualador.opt.http_client.interceptor

import com.qualador.opt.ahs_kernel.log.AhsLogger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @Description 日志拦截器
 */
class EvidenceLogInterceptor : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // peekBody copies up to 1 MiB without consuming the body. A longer body is cut off here,
        // so it usually fails the brace check.
        val responseBody = response.peekBody(1024 * 1024).string()
        if (responseBody.startsWith("{") && responseBody.endsWith("}")) {
            AhsLogger.json(responseBody)
        }
        return response

    }
}
