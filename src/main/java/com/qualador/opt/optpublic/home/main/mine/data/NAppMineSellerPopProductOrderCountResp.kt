package com.qualador.opt.optpublic.home.main.mine.data

import androidx.annotation.Keep

/**
 * desc   : N店个人中心的订单和商品的数量模块 响应数据
 */
@Keep
data class NAppMineSellerPopProductOrderCountResp(
    val itemConfirming: Int = 0,
    val itemDelisted: Int = 0,
    val itemTrading: Int = 0,
    val shipmentPending: Int = 0,
    val shipmentPicking: Int = 0,
    val shipmentPickingUp: Int = 0,
    val shipmentReturned: Int = 0,
    val shipmentWaitConfirm: Int = 0,
    val purchaseWaitConfirmV2: Int = 0,
    val tradingFixPriceOnlyCount: Int = 0
)
