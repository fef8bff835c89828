/*
 * Response for a cancel-order tip: recycler order number, cancel count, estimated retail earnings
 * and violation amount.
 */
package com.qualador.opt.buyer.orderdetail.models

import androidx.annotation.Keep

@Keep
data class CancelOrderTipRespModel(
    val recyclerOrderNo: String, // 回收订单号

    val cancelOrderCount: Int,

    val totalSaleAmount: Double, // 当前订单零售价预估总收益

    val violateAmount: Double // 违规金额
)
