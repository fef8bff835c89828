/*
 * Body for the captcha login call, with source defaulting to ANDROID and version to 0.
 */
package com.qualador.opt.user.data.model

import androidx.annotation.Keep

@Keep
data class CaptchaLoginReq(
    val captcha: String = "",
    val mobile: String = "",
    val source: String = "ANDROID", //设备
    val version: Int =0//版本
)
