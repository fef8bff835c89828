/*
 * Third-party login request whose clientId defaults to "pjt" when a caller leaves it out.
 */
package com.qualador.opt.user.data.model

import androidx.annotation.Keep

@Keep
data class ThirdPartyLoginReq (
    val authCode: String,
    val thirdPartyPlatform: String,
    val clientId: String = "pjt"
)
