/*
 * Registration request body with mobile, captcha and drainage channel, all defaulting to empty.
 */
package com.qualador.opt.user.data.model

import androidx.annotation.Keep

@Keep
data class RegisterReq (
    val mobile: String = "",
    val captcha: String = "",
    val drainageChannel: String = ""
)
