/*
 * Bind-check response: a numeric status and a merchant name that may be null.
 */
package com.qualador.opt.optpublic.login.authorization.net

import androidx.annotation.Keep

@Keep
data class JdxCheckResp(
    val checkResult: Int = 0,
    val merchantName: String? = null
)
