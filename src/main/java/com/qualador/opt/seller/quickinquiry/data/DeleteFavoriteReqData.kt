/*
 * Request body for deleteInquiryQuick, naming the saved entry by its frequentlyId.
 */
package com.qualador.opt.seller.quickinquiry.data

import androidx.annotation.Keep

@Keep
data class DeleteFavoriteReqData(
    val frequentlyId : Long? = 0
)
