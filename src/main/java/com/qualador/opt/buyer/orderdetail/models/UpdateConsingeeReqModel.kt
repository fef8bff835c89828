/*
 * Pairs a consignee id with a recycler order number.
 */
package com.qualador.opt.buyer.orderdetail.models

import androidx.annotation.Keep

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor.
 */
@Keep
data class UpdateConsingeeReqModel(val consigneeIdNo: Int = 0, val recyclerOrderNo: String = "")
