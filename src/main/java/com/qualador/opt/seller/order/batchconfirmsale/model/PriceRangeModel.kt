/*
 * Holds one named price tier, its base price and selectable range prices.
 */
package com.qualador.opt.seller.order.batchconfirmsale.model

import androidx.annotation.Keep

@Keep
data class PriceRangeModel(
    val basePrice: Int,
    val priceName: String,
    var selectPosition: Int,
    val rangePriceList: List<Int>
)
