/*
 * Holds one auction way offered when confirming a sale: its code and description, prices, fee
 * rates, pricing and bid bounds, and its checked, corner-mark and unavailable state.
 */
package com.qualador.opt.net.model.confirmsale

import androidx.annotation.Keep

@Keep
data class ConfirmShowAuctionWay(
    val addedServiceDerateFeeRate: Number?,
    val addedServiceFeeRate: Number?,
    val auctionPrice: Number?,
    val referencePrice:Number?,
    val auctionWayCode: Int,
    val auctionWayDescription: String?,
    val checked: Boolean,
    val cornerMark: String?,
    val highPricingChanceCount: Int,
    val highPricingMax: Number?,
    val highPricingMin: Number?,
    val lowPricingMax: Number?,
    val lowPricingMin: Number?,
    val bidRangeMin: Number?,
    val bidRangeMax: Number?,
    val unavailableReason: String?
)
