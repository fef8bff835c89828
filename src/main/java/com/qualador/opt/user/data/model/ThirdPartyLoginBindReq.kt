/*
 * Request pairing a third-party unionId with a mobile number and its captcha.
 */
package com.qualador.opt.user.data.model

import androidx.annotation.Keep

@Keep
data class ThirdPartyLoginBindReq (
    val captcha: String,
    val mobile: String,
    val unionId: String
)
