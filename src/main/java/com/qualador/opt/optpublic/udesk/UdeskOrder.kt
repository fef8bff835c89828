package com.qualador.opt.optpublic.udesk

import androidx.annotation.Keep

/**
 * 订单信息
 */
@Keep
data class UdeskOrder(
    // 订单号
    val orderNum: String?,
    // 订单类型
    val orderType: String?,
    // 订单状态
    val orderStatus: String?,
)
