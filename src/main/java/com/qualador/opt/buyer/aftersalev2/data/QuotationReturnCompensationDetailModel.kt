/*
 * Carries a return's compensation details: amounts, deadline times, remark, return order number
 * and statuses. Nullable fields default to null. waitConfirmPrice and compensationType default to
 * 0, and recyclerStatus and supplyStatus default to -1.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class QuotationReturnCompensationDetailModel(
    //订单补偿金额
    val compensationAmount: Int? = null,
    //回收超时判定时间
    val deadLineTime: Long? = null,
    //备注
    val remark: String = "",
    //退货单
    val returnOrderNo: String = "",
    //状态
    val status: Int? = null,
    // 文案
    val statusName: String = "",
    //供应商截止时间
    val supplyDeadLineTimeval: Long? = null,
    /**
     * 订单待确认补偿金额
     */
    val waitConfirmPrice: Int = 0,
    /**
     * 回收商状态
     */
    val recyclerStatus: Int = -1,
    /**
     * 供应商状态
     */
    val supplyStatus: Int = -1,
    /**
     * 补偿类型
     */
    val compensationType: Int = 0
)
