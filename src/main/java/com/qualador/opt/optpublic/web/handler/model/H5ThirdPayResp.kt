/*
 * Reports a payment type with a result and message that start null and can be set later.
 */
package com.qualador.opt.optpublic.web.handler.model

import androidx.annotation.Keep

@Keep
data class H5ThirdPayResp(
    val type: Int,
    var result: Int? = null,
    var msg: String? = null
)
