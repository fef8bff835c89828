package com.qualador.opt.widget

import androidx.annotation.Keep

/**
 *
 * 订单统计（平销）数据模型
 * @param onSaleOrderNum 销售中
 * @param waitPickOrderNum 待收寄
 * @param waitSaleOrderNum 待销售
 *
 */
@Keep
data class SellerPOPOrderStatisticsInfoModel (
    val onSaleOrderNum: Int = 0,

    val waitPickOrderNum: Int = 0,

    val waitSaleOrderNum: Int = 0
)
