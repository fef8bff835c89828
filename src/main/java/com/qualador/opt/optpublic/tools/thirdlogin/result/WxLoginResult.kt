package com.qualador.opt.optpublic.tools.thirdlogin.result

import androidx.annotation.Keep

/**
 * Describe:微信登录的错误
 *
 */
@Keep
data class WxLoginResult(val error: WxLoginError) : LoginResult()
