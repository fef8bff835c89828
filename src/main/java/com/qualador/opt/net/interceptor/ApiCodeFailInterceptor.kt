/*
 * Suspending hook that decides whether an ApiException failure should be retried.
 */
package com.qualador.opt.net.interceptor

import com.qualador.opt.net.exceptions.ApiException

interface ApiCodeFailInterceptor {
    suspend fun needRetry(e:ApiException): Boolean
}
