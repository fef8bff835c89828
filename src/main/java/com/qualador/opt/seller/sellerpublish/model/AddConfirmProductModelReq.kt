/*
 * Request fields for adding a confirmed product model. Every field has a default, so callers pass
 * only what they set, and only isSelfing can be reassigned.
 */
package com.qualador.opt.seller.sellerpublish.model

import androidx.annotation.Keep

@Keep
data class AddConfirmProductModelReq(
        val imeis: List<String>? = emptyList(),
        val inspectionReportNo: String = "",
        val quantity: Int = 0,
        val startPrice: Number? = null,
        val supplyOrderNo: String = "",
        val isOpenPrice: Boolean = false,
        val referencePrice: Number? = null,
        var isSelfing: Int? = null,
        val inquiryKey: String? = null
)
