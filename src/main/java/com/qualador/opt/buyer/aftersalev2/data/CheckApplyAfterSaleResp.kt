package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

/**
 * 判断订单是否允许申请售后的出参
 */
@Keep
data class CheckApplyAfterSaleResp(
    val buyerLevelId: String = "",
    val buyerLevelName: String = "",
    //当前用户是否允许申请绿色通道服务
    val canGreenChannel: Boolean = false,
    //当前用户剩余绿色通道服务次数
    val greenChannelCount: Int = 0,
    //订单是否在退货期内
    val isAfterSaleTime: Boolean = false,
)
