/*
 * Carries the levelId, productId and skuPpvIds list sent in a quick-inquiry template request.
 */
package com.qualador.opt.seller.quickinquiry.data

import androidx.annotation.Keep

@Keep
data class InquiryQuickTemplateReqData(
    val levelId: Int = 0,
    val productId: Int = 0,
    val skuPpvIds: MutableList<Int> = mutableListOf()
)
