/*
 * Models one after-sale entry, with nested quotation, compensation and reverse-logistics models
 * plus flat status, amount and flag fields.
 */
package com.qualador.opt.buyer.aftersalev1.entity

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class AfterSaleListResp(
    var baseQuotationReturnModel: BaseQuotationReturnModel? = null,
    val compensationDetailModel: CompensationDetailModel? = null,
    val reverseLogisticsDetailModel: ReturnReverseLogisticsDetailModel? = null,
    val lastReverseLogistics: String? = null,
    val deliverType: Int = 0,
    val failReason: Int? = null,
    val isCanBeAppeal: Boolean? = null,
    val leftMinute: Long? = null,
    val reasonName: String? = null,
    val returnAmount: BigDecimal? = null,
    val returnRefundType: Int? = null,
    val isCanbeCompensation: Boolean? = null,
    var isChecked: Boolean = false,

    //售后卡片状态
    val showStatus: Int? = null,
    val showStatusName: String? = null,
    val lastReturnRejectLogistics: String? = null,
    val isPop: Boolean = false,
)
