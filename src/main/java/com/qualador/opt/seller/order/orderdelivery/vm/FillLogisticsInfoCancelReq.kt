package com.qualador.opt.seller.order.orderdelivery.vm

import androidx.annotation.Keep

/**
 * 物流信息取消请求参数
 */
@Keep
data class FillLogisticsInfoCancelReq(
    val supplyOrderNo: String,  // 验收货号
    var orderNo: String? = null,    // 订单号 非必传
)
