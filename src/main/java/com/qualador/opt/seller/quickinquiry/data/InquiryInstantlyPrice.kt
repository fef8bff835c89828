/*
 * Result of getInstantlyPrice; none of its three fields has a default.
 */
package com.qualador.opt.seller.quickinquiry.data

import androidx.annotation.Keep

@Keep
data class InquiryInstantlyPrice(
    val canInstantlySell: Boolean,
    val p11Price: Int,
    val guaranteedSaleJudgeResult: Int,
)
