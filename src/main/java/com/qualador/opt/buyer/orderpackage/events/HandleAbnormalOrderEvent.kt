package com.qualador.opt.buyer.orderpackage.events

/**
 * 处理异常订单状态修改结果
 */
data class HandleAbnormalOrderEvent(
        var success: Boolean,
        val type: Int
)
