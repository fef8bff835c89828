/*
 * Quick inquiry query: product, category, the chosen price property value ids, and an optional
 * inquiryFrom.
 */
package com.qualador.opt.seller.quickinquiry.data

import androidx.annotation.Keep

@Keep
data class InquiryQuickQueryReqData(
    val pricePropertyValueIds: List<Int> = emptyList(),
    val productId: Int = 0,
    val inquiryFrom: String? = null,
    val categoryId: Int = 0,
)
