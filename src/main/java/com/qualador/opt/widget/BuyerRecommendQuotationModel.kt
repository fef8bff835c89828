/*
 * Holds recommended quotation data; MerchantBuyerModel.isVip checks its gameRound against 1003 and
 * 1004.
 */
package com.qualador.opt.widget

import androidx.annotation.Keep

@Keep
data class BuyerRecommendQuotationModel(
    var mainTitle: String? = "",
    var maxSalesPrice: Int = 0,
    var minSalesPrice: Int = 0,
    var gameRound: Int = 0
)
