/*
 * Status lookup payload; amount accepts any Number type, and expiry and status default to zero.
 */
package com.qualador.opt.optpublic.web.jdpay

import androidx.annotation.Keep

@Keep
data class NCheckedPaymentStatusResp(
    val amount: Number,
    val expireMillisTime: Long = 0L,
    val status : Int = 0
)
