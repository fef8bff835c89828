package com.qualador.opt.optpublic.home.main.mine.data

import androidx.annotation.Keep

/**
 * 买方询报价订单各个状态订单统计
 *
 * @property quotationName 询报价订单状态名称
 * @property status 询报价订单状态
 * @property quotationCount 询报价订单的数量
 */
@Keep
data class NAppMineBuyerQuotationOrderCountRespData(
    val quotationCount: Int = 0,
    val quotationName: String = "",
    val status: Int = 0,
)
