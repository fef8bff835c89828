/*
 * Carries category, price and product number for an advance payment request; every field is
 * nullable.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class AdvancePayReq(
    val categoryId: Int?,
    val price: Int?,
    val productNo: String?
)
