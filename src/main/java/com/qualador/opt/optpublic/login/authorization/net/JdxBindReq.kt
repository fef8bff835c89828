/*
 * Request body for Jdx bind and check, holding one encoded merchant string.
 */
package com.qualador.opt.optpublic.login.authorization.net

import androidx.annotation.Keep

@Keep
data class JdxBindReq(
    val encodeMerchantInfo: String = ""
)
