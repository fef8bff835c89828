/*
 * Decides whether a call that failed with an ApiException should be retried. Code 10000020
 * triggers a token refresh, through JdxSubAccountManager for that account type or otherwise
 * OptUserService. Other codes go to NetworkErrorHandler; on SUCCESS, any header it returns is
 * stored in HandlerInterceptor under the failed request's path, so the retried call carries it.
 */
package com.qualador.opt.optpublic.captcha.error

import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.interceptor.ApiCodeFailInterceptor
import com.qualador.opt.optpublic.jdx.JdxSubAccountManager
import com.qualador.opt.user.OptUserService

/** ApiException失败错误码拦截器
 **/

class OptApiCodeFailInterceptor : ApiCodeFailInterceptor {
    private val apiErrorHandler = NetworkErrorHandler()

    override suspend fun needRetry(e: ApiException): Boolean {
        if (e.code == 10000020) {
            if (JdxSubAccountManager.isJdxSubAccount()){
                return JdxSubAccountManager.refreshTempToken()
            }
            val optUserService = ServiceManager.getService(OptUserService::class.java)
            val accessToken = optUserService.getAccessToken() //当前token，做记录
            if (optUserService.getRefreshToken().isNotEmpty()){
                optUserService.refreshTokenSync()
            }
            val refreshAccessToken = optUserService.getAccessToken()  //新token
            // Retries only if the token actually changed; with no refresh token no refresh runs,
            // the token stays the same, and the result is false.
            return refreshAccessToken.isNotEmpty() && accessToken != refreshAccessToken
        }
        val model = apiErrorHandler.handleByCode(e.code, e.message)
        return model?.run {
            if (this.result == NetworkRetryResult.SUCCESS) {
                // Without a request path there is nowhere to key the header, but the call is still
                // retried.
                if (header != null && e.request?.url?.encodedPath != null) {
                    HandlerInterceptor.putHeaderToken(e.request!!.url.encodedPath, header.first, header.second)
                }
                return true
            } else
                false
        } ?: false

    }
}
