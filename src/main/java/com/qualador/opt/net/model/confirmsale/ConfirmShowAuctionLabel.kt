/*
 * Groups four nullable ConfirmShowPricingPrice values, so any of them may be missing and each
 * needs a null check before use.
 */
package com.qualador.opt.net.model.confirmsale

import androidx.annotation.Keep

@Keep
data class ConfirmShowAuctionLabel(
    val merchantSelfPricingPrice: ConfirmShowPricingPrice?,
    val openPricePricingPrice: ConfirmShowPricingPrice?,
    val platformGuidePrice: ConfirmShowPricingPrice?,
    val consignmentSalePriceInfo: ConfirmShowPricingPrice?,
)
