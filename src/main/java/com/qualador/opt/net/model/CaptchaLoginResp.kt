/*
 * Carries a captcha login result: merchant id, access and refresh tokens, token lifetime and an
 * encrypted merchant name.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

/**
 * Every field defaults to zero or an empty string, so a missing value never becomes null.
 */
@Keep
data class CaptchaLoginResp(
    val merchantId: Int = 0, //商家id
    val accessToken: String = "", //访问令牌
    val refreshToken: String = "", //刷新令牌
    val tokenExpiresIn: Int = 0, //访问令牌有效期
    val merchantNameEncrypted: String = "" //商户名称,加密
)
