/*
 * Pairs a payment amount, held as an exact BigDecimal, with its trade id.
 */
package com.qualador.opt.buyer.payment.data

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class PaymentAcceptResp(
    val amount: BigDecimal?,
    val payTradeId: String = ""
)
