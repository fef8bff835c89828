/*
 * Records one auction way's price and code; status defaults to StableSaleResult.NOW_STABLE.type.
 */
package com.qualador.opt.net.model.confirmsale

import androidx.annotation.Keep

@Keep
data class OriginalAuctionWays(
    val auctionPrice: Number?,
    val auctionWayCode: Int?,
    val status: Int? = StableSaleResult.NOW_STABLE.type,
)
