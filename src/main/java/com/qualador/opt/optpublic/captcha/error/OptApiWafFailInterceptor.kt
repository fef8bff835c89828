/*
 * Retries a call that failed with a WafException only when WafErrorHandler returns SUCCESS for it;
 * any other result means no retry.
 */
package com.qualador.opt.optpublic.captcha.error

import com.qualador.opt.net.exceptions.WafException
import com.qualador.opt.net.interceptor.ApiWafFailInterceptor

/**
 * Api接口WAF失败拦截器
 */
class OptApiWafFailInterceptor: ApiWafFailInterceptor {

    private val wafErrorHandler = WafErrorHandler()

    override suspend fun needRetry(e: WafException): Boolean {
       val status = wafErrorHandler.handleByCode(e)
        return status == NetworkRetryResult.SUCCESS
    }
}
