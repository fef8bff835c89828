/*
 * Carries a batch summary: count, tip text, two BigDecimal prices, and counts split by
 * instant-auction eligibility.
 */
package com.qualador.opt.seller.order.waitconfirm.model

import java.math.BigDecimal

data class WaitConfirmBatchView(
        val count: Int,
        val tip: String,
        val price: BigDecimal,
        val excludeInstantlyTotalPrice: BigDecimal,
        // 当前可即时拍卖的总数
        val canInstantlyCount: Int,
        // 当前不可即时拍卖的总数
        val excludeInstantlyProductCounts: Int
)
