/*
 * Registration response with tokens, their expiry values and the merchant; @Keep stops shrinking
 * from removing or renaming these fields.
 */
package com.qualador.opt.optpublic.login.accountregister.net

import androidx.annotation.Keep

@Keep
data class NAccountRegisterResp(
    val accessToken: String = "",
    val merchantId: Int = 0,
    val merchantName: String = "",
    val refreshToken: String = "",
    val refreshTokenExpiresIn: Int = 0,
    val tokenExpiresIn: Int = 0
)
