/*
 * Suspending hook that decides whether a WafException failure should be retried.
 */
package com.qualador.opt.net.interceptor

import com.qualador.opt.net.exceptions.WafException

interface ApiWafFailInterceptor {
    suspend fun needRetry(e: WafException): Boolean
}
