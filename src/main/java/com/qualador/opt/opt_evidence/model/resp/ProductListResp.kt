/*
 * Describes one product entry where only saleStandard is required, every text field defaults to
 * null, and showQualityName defaults to false.
 */
package com.qualador.opt.opt_evidence.model.resp

import androidx.annotation.Keep

@Keep
data class ProductListResp(
    val saleStandard: Int,
    val qualityName: String? = null,
    val showQualityName: Boolean = false,
    val mainTitle: String? = null,
    val viceTitle: String? = null,
    val productName: String? = null,
    val skuName: String? = null,
    val levelName: String? = null,
    val productNo: String? = null,
)
