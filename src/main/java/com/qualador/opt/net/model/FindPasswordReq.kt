/*
 * Carries captcha, new password, type and mobile or username for a password reset request.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class FindPasswordReq(
        val captcha: String = "",
        val mobile: String? = "",
        val newPassword: String = "",
        val type: Int = 0,
        val username: String? = ""
)
