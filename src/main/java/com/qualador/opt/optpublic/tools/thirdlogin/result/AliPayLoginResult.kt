package com.qualador.opt.optpublic.tools.thirdlogin.result

import androidx.annotation.Keep

/**
 * Describe:支付宝登录的错误
 *
 */
@Keep
data class AliPayLoginResult(val error: AliPayLoginError) : LoginResult()
