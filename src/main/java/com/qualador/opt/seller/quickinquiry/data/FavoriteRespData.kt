/*
 * Response of addInquiryQuick, holding one frequentlyId that defaults to 0.
 */
package com.qualador.opt.seller.quickinquiry.data

import androidx.annotation.Keep

@Keep
data class FavoriteRespData(
    val frequentlyId: Long = 0
)
