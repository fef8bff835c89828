/*
 * Describes one SKU's prices in one city. The category, SKU and city codes are required, while
 * their names are optional, and both unit prices arrive as nullable strings rather than numbers.
 */
package com.qualador.opt.afl.model

import androidx.annotation.Keep

@Keep
data class AFLPriceSkuQueryResp(
    /**
     * 类目编号
     */
    val categoryNo: String,

    /**
     * 类目名称
     */
    val categoryName: String?,

    /**
     * skuCode
     */
    val skuCode: String,

    /**
     * sku名称
     */
    val skuName: String?,

    /**
     * 城市code
     */
    val cityCode: String,

    /**
     * 城市名称
     */
    val cityName: String?,

    /**
     * 新商品专区合同价（合同价单价）
     */
    val newUnitPrice: String?,

    /**
     * 原商品专区市场均价（市场均价单价）
     */
    val avgUnitPrice: String?

)
