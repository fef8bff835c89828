/*
 * Request naming products by number and type; only upAuctionSaleWay can be reassigned after
 * construction.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class BidInfoReqV2(
    val productNos: List<String>? = emptyList(),
    val productType: Int? = ProductType.UNKNOWN.value,
    var upAuctionSaleWay: Int? = null
)
