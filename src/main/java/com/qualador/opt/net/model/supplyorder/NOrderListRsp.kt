/*
 * Carries order and product totals plus a list of OrderStatistics, empty unless supplied.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class NOrderListRsp(
    val orderTotalAccount:Int=0,
    val productTotalAccount:Int=0,
    val orderStatisticsList: List<OrderStatistics> = arrayListOf()
)
