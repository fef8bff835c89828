/*
 * Request body posted to the transactions endpoint; payMethod defaults to 7, and systemId and
 * userType default to 0.
 */
package com.qualador.opt.optpublic.web.jdpay

import androidx.annotation.Keep

@Keep
data class JDPayAcceptReq(
    val tradeId: String,
    val returnUrl: String,
    val payMethod: Int = 7,
    val systemId : Int = 0,
    val userType: Int = 0,
)
