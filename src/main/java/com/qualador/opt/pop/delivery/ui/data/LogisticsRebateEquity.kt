/*
 * Holds a merchant's logistics rebate figures: supplied and recycled piece counts, saved amount,
 * and current and next Jd and Sf rebate ratios.
 */
package com.qualador.opt.pop.delivery.ui.data

import androidx.annotation.Keep

@Keep
data class LogisticsRebateEquity(
    val merchantId: Int,
    val sceneType: Int,
    /**
     * 供货件数
     */
    val popSupplyQuantity: Int,
    /**
     * 回收件数
     */
    val reSupplyQuantity: Int,
    /***
     * 节省金额
     */
    val saveAmount: Number,
    val nextJdLogisticsRebateRatio: String? = null,
    val nextSfLogisticsRebateRatio: String? = null,
    val jdLogisticsRebateRatio: String? = null,
    val sfLogisticsRebateRatio: String? = null,
)
