package com.qualador.opt.user.impl

/**
 * What a third-party login bind needs: the SMS captcha, the mobile number to bind and the union id
 * of the third-party account.
 */
data class ComposeThirdPartyLoginBindCmd(
    val captcha: String,
    val mobile: String,
    val unionId: String
)
