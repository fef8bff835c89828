/*
 * Only guaranteedSaleAmount is non-null; the other three properties accept null and have no
 * defaults, so all four must be passed.
 */
package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep

@Keep
data class FillGuaranteedSale(
    val canGuaranteedSaleDt: String?,
    val guaranteedSaleAmount: Int,
    val guaranteedSaleJudgeResult: Int?,
    val notAvailableReason: String?
)
