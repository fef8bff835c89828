/*
 * Response describing one product; saleStandard is the only non-null field without a default, so
 * it must always be supplied.
 */
package com.qualador.opt.net.model.recycler_api

import androidx.annotation.Keep

@Keep
data class ProductExistInExpressResp(
    val saleStandard: Int,
    val qualityName: String? = null,
    val showQualityName: Boolean = false,
    val mainTitle: String? = null,
    val viceTitle: String? = null,
    val productName: String? = null,
    val skuName: String? = null,
    val levelName: String? = null,
    val productNo: String? = null
)
