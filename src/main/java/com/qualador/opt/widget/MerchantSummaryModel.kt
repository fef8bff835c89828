package com.qualador.opt.widget

import androidx.annotation.Keep

/**
 * 商家整合 - 概览
 */
@Keep
data class MerchantSummaryModel(
    val buyerBusinessInfo: MerchantBuyerModel = MerchantBuyerModel(),
    val optSellerBusinessInfo: MerchantSellerOPTModel = MerchantSellerOPTModel(),
    val popSellerBusinessInfo: MerchantSellerPOPModel = MerchantSellerPOPModel(),
)
