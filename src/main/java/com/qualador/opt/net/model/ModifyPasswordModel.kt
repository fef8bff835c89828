/*
 * Password change fields; only captcha is nullable, newPassword is not.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class ModifyPasswordModel(
    val captcha: String? = "",
    val newPassword: String = ""
)
