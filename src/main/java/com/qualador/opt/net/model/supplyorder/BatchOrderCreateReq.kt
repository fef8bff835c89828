package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

/**
 *创建批量拍卖订单请求参数
 */
@Keep
data class BatchOrderCreateReq(

    /**
     * 起拍价
     */
    val startPrice: Int,

    /**
     * 拍卖品批量拍卖数量
     */
    val totalQuantity: Int,

    /**
     * 进水
     */
    val floodingWater: Boolean = false,

    /**
     * 维修
     */
    val maintenance: Boolean = false,

    /**
     * 屏幕维修
     */
    val screenMaintenance: Boolean = false
)
