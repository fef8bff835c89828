/*
 * Carries one item's product details: ids paired with names for SKU, brand, category, level and
 * model, plus item code, IMEI, serial number and a phone flag.
 */
package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep

@Keep
data class FillProductDetail(
    val skuId: Int,
    val skuName: String?,
    val brandId: Int,
    val brandName: String?,
    val categoryId: Int,
    val categoryName: String?,
    val levelId: Int,
    val levelName: String?,
    val productId: Int, // 机型id
    val productName: String?, // 机型名称
    val itemCode: String?,
    val imei: String?,
    val sn: String?,
    val isPhone: Boolean
)
