/*
 * Body for getInstantlyPrice; both keys are optional and default to null.
 */
package com.qualador.opt.seller.quickinquiry.data

import androidx.annotation.Keep

@Keep
data class InquiryInstantlyPriceReqData(
    val inquiryKey: String? = null,
    val itemCode: String? = null,
)
