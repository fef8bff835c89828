/*
 * Holds three buyer order counts, each 0 unless given.
 */
package com.qualador.opt.widget

import androidx.annotation.Keep

@Keep
data class BuyerOrderStatisticsInfoModel(
    val waitHandleOrderNum: Int = 0,
    val waitPayOrderNum: Int = 0,
    val waitReceiveOrderNum: Int = 0
)
