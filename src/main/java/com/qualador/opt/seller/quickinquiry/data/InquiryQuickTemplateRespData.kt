/*
 * Wraps the ppvIds list of a quick-inquiry template response.
 */
package com.qualador.opt.seller.quickinquiry.data

import androidx.annotation.Keep

/**
 * ppvIds defaults to null, so a missing list differs from an empty one.
 */
@Keep
data class InquiryQuickTemplateRespData(val ppvIds: MutableList<Int>? = null)
