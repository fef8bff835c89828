/*
 * Holds the optional catalogue and inspection fields of one product SKU; every property defaults
 * to null, so any subset of fields can be supplied.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep

@Keep
data class ProductSkuInfo(
    val brandId: Int? = null,
    val categoryId: Int? = null,
    val imei: String? = null,
    val lastInspectionReportNo: String? = null,
    val levelId: Int? = null,
    val levelName: String? = null,
    val ppvs: String? = null,
    val productId: Int? = null,
    val skuId: Int? = null,
    val skuName: String? = null
)
