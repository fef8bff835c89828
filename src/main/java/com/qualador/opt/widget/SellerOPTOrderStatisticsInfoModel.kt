package com.qualador.opt.widget

import androidx.annotation.Keep

/**
 *
 * 订单统计（代卖）数据模型
 * @param onSaleOrderNum 销售中
 * @param receivedOrderNum 已收货
 * @param waitSaleOrderNum 待销售
 *
 */
@Keep
data class SellerOPTOrderStatisticsInfoModel (
    val onSaleOrderNum: Int = 0,

    val receivedOrderNum: Int = 0,

    val waitSaleOrderNum: Int = 0
)
