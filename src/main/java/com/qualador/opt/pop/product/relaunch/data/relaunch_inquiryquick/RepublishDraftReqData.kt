/*
 * Request body for the republish draft call; @Keep stops R8 from renaming its fields.
 */
package com.qualador.opt.pop.product.relaunch.data.relaunch_inquiryquick

import androidx.annotation.Keep

@Keep
data class RepublishDraftReqData(
    val itemNo: String,
    val levelPpvIds: List<Int>? = null,
    val skuPpvIds: List<Int>? = null
)
