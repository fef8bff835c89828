/*
 * Describes one item in AvailableCouponsReq's list; price is typed Number, so it takes both whole
 * and decimal values.
 */
package com.qualador.opt.net.model.recycler_api

import androidx.annotation.Keep

@Keep
data class InnerMatch(
    val businessNo: String? = null,
    val goodsCode: String? = null,
    val price: Number? = 0,
    val quantity: Int? = 0
)
