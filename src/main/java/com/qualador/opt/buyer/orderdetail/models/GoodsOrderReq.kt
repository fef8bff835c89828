/*
 * Wraps one recyclerOrderNo, which has no default and must be supplied.
 */
package com.qualador.opt.buyer.orderdetail.models

import androidx.annotation.Keep

@Keep
data class GoodsOrderReq(
        val recyclerOrderNo: String,
)
