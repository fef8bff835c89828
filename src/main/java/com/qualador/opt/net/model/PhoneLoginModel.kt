/*
 * Carries a mobile number, captcha, client source that defaults to ANDROID, and version for phone
 * login.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class PhoneLoginModel(
    val captcha: String = "",
    val mobile: String = "",
    val source: String = "ANDROID",
    val version: Int = 0
)
