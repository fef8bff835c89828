/*
 * Holds the base attributes of the product referenced by PopRecheckInfoModel.productBaseAttribute;
 * every field is nullable and defaults to null, so a partially filled instance is valid.
 */
package com.qualador.opt.pop.product.detail.models

import androidx.annotation.Keep

@Keep
data class PopRecheckInfoProductBaseInfoModel(
    val brandId: Int? = null,
    val brandName: String? = null,
    val categoryId: Int? = null,
    val categoryName: String? = null,
    val imei: String? = null,
    val isPhone: Boolean? = null,
    val itemCode: String? = null,
    val levelId: Int? = null,
    val levelName: String? = null,
    val productId: Int? = null,
    val productName: String? = null,
    val skuId: Int? = null,
    val skuName: String? = null,
    val sn: String? = null
)
