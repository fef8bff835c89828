/*
 * Request passed to getCancelOrderTip. It has the same fields as the cancel request, but here
 * remark cannot be null.
 */
package com.qualador.opt.buyer.orderdetail.models

import androidx.annotation.Keep

@Keep
data class CancelOrderTipReqModel(
    val recyclerOrderNo: String,
    val wholeOrderCancel: Boolean,
    val remark: String,
    val orderNos: List<String>?
)
