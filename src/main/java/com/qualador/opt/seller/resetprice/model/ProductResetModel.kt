package com.qualador.opt.seller.resetprice.model

import androidx.annotation.Keep

import com.qualador.opt.net.model.RiskControlResult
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
