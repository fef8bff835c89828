package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

/**
 * 判断订单是否允许申请售后的入参
 */
@Keep
data class CheckApplyAfterSaleReq(
    val orderNo: String = "",
)
