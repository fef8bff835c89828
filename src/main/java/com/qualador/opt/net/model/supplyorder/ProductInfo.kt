/*
 * Immutable product record whose brand, category, level, product and SKU IDs may be null, while
 * its text fields default to empty strings rather than null.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class ProductInfo(
    val brandId: Int? = null,
    val categoryId: Int? = null,
    val imei: String = "",
    val levelId: Int? = null,
    val levelName: String = "",
    val productId: Int? = null,
    val productSerialNo: String = "",
    val productName: String = "",
    val skuId: Int? = null,
    val skuName: String = "",
    val itemNo: String = ""
)
