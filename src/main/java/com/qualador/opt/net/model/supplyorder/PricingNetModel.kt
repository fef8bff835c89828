/*
 * Holds one product's pricing data as an immutable value: prices, allowed pricing methods and
 * their models, proposed and high-pricing start price ranges, and risk-control results.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep
import com.qualador.opt.net.model.RiskControlResult

/**
 * Keep stops code shrinking from removing or renaming the class and its fields; the three
 * high-pricing fields without defaults must always be supplied, while the others default to null,
 * empty, false or zero.
 */
@Keep
data class PricingNetModel(
    val isUnSaleThree: Boolean = false,
    val p2Price: Number? = null,
    val guidePrice: Number? = null,
    /*方式*/
    val pricingMethods: MutableList<Int>? = mutableListOf(),
    val pricingMethodModels: MutableList<MethodInfo>? = mutableListOf(),
    val fixPricePricingMethodModels: MutableList<MethodInfo>? = mutableListOf(),
    /*商品信息提交参数*/
    val productInfo: ProductInfo? = null,
    val proposalsStartPriceRangeMax: Number? = null,
    val proposalsStartPriceRangeMin: Number? = null,
    val proposalsStartPriceRanges: String? = "",
    val referencePrice: Number? = null,
    val startPrice: Number? = null,
    val supportIntervalPricing: Boolean = false,
    val ticketNo: String = "",
    val isPriceRise: Boolean = false,
    val isOpenPrice: Boolean = false,
    val highPricingStartPriceRanges: String?,
    val highPricingStartPriceRangeMin: Number? = null,
    val highPricingStartPriceRangeMax: Number? = null,
    val highPricingServiceFeeRate: Int,
    val highPricingChanceCount: Int,
    val confirmSmuggledGoods: Int = 0, //是否确认官方排查走私 0 1
    val riskControlResults: List<RiskControlResult>? = null

    )
