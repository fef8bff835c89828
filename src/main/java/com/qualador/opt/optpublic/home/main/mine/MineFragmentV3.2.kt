package com.qualador.opt.optpublic.home.main.mine

import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch

/**
 * Returns true when it has sent the user to login, so the caller should stop. A null or blank
 * refresh token counts as logged out.
 */
fun interceptToLogin(): Boolean {
    val isLogin = TokenSpUtils.getRefreshToken()?.isNotBlank() ?: false
    if (isLogin) {
        return false
    } else {
        DeepLinkContract.loginUri().asUri()?.launch()
        return true
    }
}
