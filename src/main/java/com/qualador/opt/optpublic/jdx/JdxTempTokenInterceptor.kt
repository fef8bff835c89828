/*
 * Adds the sub-account access token as an Access-Token header to each outgoing request while
 * sub-account mode is on, and otherwise passes the request through unchanged.
 */
package com.qualador.opt.optpublic.jdx

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * @Description:京东子账号token拦截器
 */
class JdxTempTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest: Request =
            if (JdxSubAccountManager.isJdxSubAccount()) {
                chain.request().newBuilder()
                    .header("Access-Token", JdxSubAccountManager.getJdxTempToken())
                    .build()
            } else {
                request
            }
        return chain.proceed(newRequest)
    }
}
