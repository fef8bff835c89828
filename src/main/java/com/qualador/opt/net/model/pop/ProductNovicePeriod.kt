/*
 * Holds three non-null order counts for a product's novice period.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class ProductNovicePeriod(
        val endOfMaxPayOrderCount: Int,// 不免挂单最大额度订单数
        val endOfRemainingPayOrderCount: Int,// 剩余不免挂单订单数
        val payedOrderCount: Int//已下单数量
)
