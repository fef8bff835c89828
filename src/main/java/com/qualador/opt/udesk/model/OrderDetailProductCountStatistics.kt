/*
 * Holds an order's product counts as nullable Ints, each null when not given.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep

@Keep
data class OrderDetailProductCountStatistics(
    // 验货数量
    val inspectCount: Int? = null,
    val optCount: Int? = null,
    // 发布数量
    val publishCount: Int? = null,
    // 收货数量
    val receiveCount: Int? = null,
    // 退回数量
    val returnCount: Int? = null,
    // 已售数量
    val soldCount: Int? = null,
    // 待确认数量
    val waitConfirmCount: Int? = null
)
