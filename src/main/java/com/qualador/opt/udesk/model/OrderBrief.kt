/*
 * Holds an order's type and status codes next to their text descriptions, all nullable and null by
 * default.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep

@Keep
data class OrderBrief(
    // 订单子类型
    val orderSubType: Int? = null,
    // 订单类型
    val orderType: Int? = null,
    // 订单状态
    val status: Int? = null,
    // 订单状态desc
    val statusDesc: String? = null,
    // 订单副状态
    val subStatus: Int? = null,
    // 订单副状态描述
    val subStatusDesc: String? = null
)
