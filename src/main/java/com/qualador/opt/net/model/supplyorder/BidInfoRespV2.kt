/*
 * Bid summary response pairing counts with lists of product numbers; every field defaults to zero
 * or an empty list.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class BidInfoRespV2(
    val firstConfirmOver6DayCount: Int = 0,
    val firstConfirmOver6DayProductNos: List<String> = emptyList(),
    val lastHighPricingCount: Int = 0,
    val lastHighPricingProductNos: List<String> = emptyList(),
    val productNos: List<String> = emptyList(),
    val totalCount: Int = 0
)
