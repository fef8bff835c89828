/*
 * Holds the advance payment amount, ratio and display text, which default to zero or empty when
 * missing.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class AdvancePayResp(
    val prepaymentAmount: BigDecimal = BigDecimal.ZERO,
    val prepaymentRatio: Double = 0.0,
    val prepaymentViewText: String? = ""
)
