/*
 * Holds one product's details for relaunch: the item and price-text fields are fixed at
 * construction, while the model, grade and price fields are vars that can be reassigned
 * afterwards.
 */
package com.qualador.opt.pop.product.relaunch.data.relaunch_product

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class and its properties.
 */
@Keep
data class RelaunchProductInfoModel(
    val itemNo: String? = null,
    val productId: Int? = null,
    val productName: String? = null,
    val rateDesc: String = "",
    val validTimeDesc: String = "",
    val isOpenPrice: Boolean? = null,
    val imei: String? = null,
    val isPhone: Boolean = false,
    val inspectionRemark: String? = null,
    val maxCouponAmount: Int = 0,

    // 商品的型号id
    var skuId: Int? = null,
    // 商品型号名字
    var skuName: String? = null,
    // 卖家商品成色Id
    var levelId: Int? = null,
    // 商品成色名字
    var levelName: String? = null,
    // 发单参考价
    var referencePrice: Number? = null,
    // 发单成本价
    var p2Price: Number? = null,
    // 回收指导价
    var guidePrice: Number? = null
)
