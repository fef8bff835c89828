package com.qualador.opt.optpublic.home.main.mine.data

import androidx.annotation.Keep

/**
 * 买方各个状态订单统计
 *
 * @property statusName 订单状态名称
 * @property status 订单状态
 * @property count 订单的数量
 */
@Keep
data class NAppMineBuyerOrderCountRespData(
    val count: Int = 0,
    val statusName: String = "",
    val status: Int = 0,
)
