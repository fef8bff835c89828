/*
 * Holds an app id and token pair, both nullable, defaulting to empty strings.
 */
package com.qualador.opt.optpublic.login.onekey

import androidx.annotation.Keep

@Keep
data class OneKeyLoginReq(
    val appId: String? = "",
    val token: String? = ""
)
