/*
 * Holds the product and pricing data for resetting a price, and maps a PricingNetModel from the
 * network into it. The extension copies product details from productInfo and bundles the pricing
 * options into a new SupplyPricingMethod. It uses ticketNo twice, as that object's ticketNo and as
 * couponId. Fields it does not set, such as categoryId, rangePrice, startPrice, p2Price and
 * pricingMethod, keep their defaults. productSellConfirmReq and supplyPricingMethod are var, so
 * they can be replaced after construction.
 */
package com.qualador.opt.seller.resetprice.model

import androidx.annotation.Keep

import com.qualador.opt.net.model.RiskControlResult
import com.qualador.opt.net.model.supplyorder.PricingNetModel
import com.qualador.opt.net.model.supplyorder.ProductSellConfirmReq
import com.qualador.opt.net.model.supplyorder.SupplyPricingMethod

/**
 * des: 重新定价实体
 */
@Keep
data class ProductResetModel(
    val levelName: String? = "",
    val productName: String? = "",
    val categoryId: Int? = 0,
    val productSerialNo: String = "",
    val referencePrice: Number? = 0.0,
    val skuName: String? = "",
    val imei: String? = "",
    val skuId: Int = 0,
    val guidePrice: Number? = 0,
    val levelId: Int? = 0,
    val pricingMethod: Int = -1,
    var productSellConfirmReq: ProductSellConfirmReq? = null,
    var supplyPricingMethod: SupplyPricingMethod? = null,

    val rangePrice: String? = "",//定价区间
    val startPrice: Number? = 0.0,
    val p2Price: Number? = 0.0,//P2的价格
    val isPriceRise: Boolean = false,//底价是否已调高
    val isOpenPrice: Boolean = false,//是否为开放定价
    val couponId: String? = null, //锁价券ID
    val riskControlResults: List<RiskControlResult>? = null
)

/**
 * Builds the reset model for one product, with the given productSerialNo. When productInfo
 * is null, its text fields stay null and skuId becomes 0.
 */
fun PricingNetModel.asProductResetModel(productSerialNo: String): ProductResetModel {
    /**
     * Numeric nulls fall back to 0 before conversion, so a null proposalsStartPriceRangeMax gives
     * 0. The model's referencePrice comes from p2Price as a Double, and a null p2Price gives 0.0.
     * SupplyPricingMethod's referencePrice comes from the network referencePrice as an Int. The
     * model's own p2Price field keeps its default. Each list is copied with toMutableList, so
     * later edits do not change the network model's lists, and a null list stays null.
     */
    return ProductResetModel(
        levelName = productInfo?.levelName,
        productName = productInfo?.productName,
        productSerialNo = productSerialNo,
        skuName = productInfo?.skuName,
        imei = productInfo?.imei,
        skuId = productInfo?.skuId ?: 0,
        guidePrice = guidePrice,
        levelId = productInfo?.levelId,
        supplyPricingMethod = SupplyPricingMethod(
            pricingMethods = pricingMethods?.toMutableList(),
            pricingMethodModels = pricingMethodModels?.toMutableList(),
            fixPricePricingMethodModels = fixPricePricingMethodModels?.toMutableList(),
            proposalsStartPriceRanges = proposalsStartPriceRanges,
            supportIntervalPricing = supportIntervalPricing ?: false,
            proposalsStartPriceRangeMax = (proposalsStartPriceRangeMax ?: 0).toInt(),
            proposalsStartPriceRangeMin = (proposalsStartPriceRangeMin ?: 0).toInt(),
            referencePrice = (referencePrice ?: 0).toInt(),
            ticketNo = ticketNo,
            highPricingStartPriceRanges = highPricingStartPriceRanges,
            highPricingStartPriceRangeMin = highPricingStartPriceRangeMin,
            highPricingStartPriceRangeMax = highPricingStartPriceRangeMax,
            highPricingServiceFeeRate = highPricingServiceFeeRate,
            highPricingChanceCount = highPricingChanceCount
        ),
        referencePrice = (p2Price ?: 0).toDouble(),
        isPriceRise = isPriceRise,
        isOpenPrice = isOpenPrice,
        couponId = ticketNo,
        riskControlResults = riskControlResults
    )
}
