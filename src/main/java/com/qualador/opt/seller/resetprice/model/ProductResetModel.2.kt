package com.qualador.opt.seller.resetprice.model

import com.qualador.opt.net.model.supplyorder.PricingNetModel
import com.qualador.opt.net.model.supplyorder.SupplyPricingMethod

/**
 * Builds the reset model for one product, with productSerialNo used as productNo. When productInfo
 * is null, its text fields stay null and skuId becomes 0.
 */
fun PricingNetModel.asProductResetModel(productSerialNo: String): ProductResetModel {
    // Pricing lists are copied with toMutableList, so editing them does not change this network
    // model, and null lists stay null. A missing price or range bound becomes 0 before toInt.
    return ProductResetModel(
        levelName = productInfo?.levelName,
        productName = productInfo?.productName,
        productNo = productSerialNo,
        skuName = productInfo?.skuName,
        imei = productInfo?.imei,
        skuId = productInfo?.skuId ?: 0,
        guidePrice = guidePrice,
        levelId = productInfo?.levelId,
        pricingDetail = SupplyPricingMethod(
            pricingMethodSupplies = pricingMethods?.toMutableList(),
            pricingMethodModels = pricingMethodModels?.toMutableList(),
            fixPricePricingMethodModels = fixPricePricingMethodModels?.toMutableList(),
            pricingRanges = proposalsStartPriceRanges,
            isIntervalPricing = supportIntervalPricing ?: false,
            startingPrice = (proposalsStartPriceRangeMax ?: 0).toInt(),
            proposalsStartMin = (proposalsStartPriceRangeMin ?: 0).toInt(),
            p2Price = (referencePrice ?: 0).toInt(),
            ticketNo = ticketNo,
            highPricingStartPriceRanges = highPricingStartPriceRanges,
            highPricingStartPriceRangeMin = highPricingStartPriceRangeMin,
            highPricingStartPriceRangeMax = highPricingStartPriceRangeMax,
            highPricingServiceFeeRate = highPricingServiceFeeRate,
            highPricingChanceCount = highPricingChanceCount
        ),
        referencePrice = (p2Price ?: 0).toDouble(),
        priceRise = isPriceRise,
        isOpenPrice = isOpenPrice,
        ticketNo = ticketNo,
        riskControlResults = riskControlResults
    )
}
