/*
 * Runs onLogin only once a refresh token is stored. On a GlobalScope coroutine it first refreshes
 * the session synchronously when the service holds a token, then calls onLogin at once or opens
 * the login deep link and calls it from that result.
 */
package com.qualador.opt.im

import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.user.OptUserService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object OptGeTuiUtil {
    fun checkLogin(onLogin: () -> Unit) {
        GlobalScope.launch {
            val service = ServiceManager.getService(OptUserService::class.java)
            if (service.getRefreshToken().isEmpty().not()) {
                service.refreshTokenSync()
            }
            if (TokenSpUtils.getRefreshToken().isNullOrBlank()) {
                DeepLinkContract.loginUri().asUri()?.launch(
                    onResult = {
                        if (TokenSpUtils.getRefreshToken().isNullOrBlank().not()) {
                            // Skipped when the login flow ends with no stored refresh token.
                            onLogin()
                        }
                    })
            } else {
                onLogin()
            }
        }
    }
}
