/*
 * Holds an edit request's product number and two required prices. The auction way, coupon and
 * original auction ways may be null, the flags default to false and scene defaults to 10.
 */
package com.qualador.opt.net.model.confirmsale

import androidx.annotation.Keep

@Keep
data class PopConfirmEditParam(
    val productNo: String,
    val referencePrice: Number,
    val auctionPrice: Number,
    val auctionWayCode: Int? = null,
    val couponNo: String? = null,
    val isAppointmentOperator: Boolean = false,
    val onlyFixPriceSale: Boolean = false,
    val scene: Int = 10,
    val originalAuctionWays: MutableList<OriginalAuctionWays>? = null
)
