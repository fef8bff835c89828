/*
 * Holds a third-party login reply: a code, a unionId and a nested RefreshTokenResp.
 */
package com.qualador.opt.user.data.model

import androidx.annotation.Keep

@Keep
data class ThirdPartyLoginResp(
    val code: Int,
    val unionId: String,
    val merchantAuthTokenApiModel: RefreshTokenResp
)
