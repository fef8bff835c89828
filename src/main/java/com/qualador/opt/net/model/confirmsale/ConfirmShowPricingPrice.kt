/*
 * Holds a nullable list of auction-way entries for the pricing step.
 */
package com.qualador.opt.net.model.confirmsale

import androidx.annotation.Keep

@Keep
data class ConfirmShowPricingPrice(
    val upForAuctionWayInfos: List<ConfirmShowAuctionWay>?
)
