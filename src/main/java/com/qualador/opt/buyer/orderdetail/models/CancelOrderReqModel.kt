/*
 * Request body for cancelOrder: the order number, optional sub-order numbers, a whole-order flag
 * and a remark.
 */
package com.qualador.opt.buyer.orderdetail.models

import androidx.annotation.Keep

@Keep
data class CancelOrderReqModel(
    val orderNos: List<String>?,
    val recyclerOrderNo: String,
    val wholeOrderCancel: Boolean,
    val remark: String?
)
