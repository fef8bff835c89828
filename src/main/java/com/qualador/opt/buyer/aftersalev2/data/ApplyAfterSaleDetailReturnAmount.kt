/*
 * Carries the return-amount part of an after-sale detail; status, amounts and leftTime may be
 * null, while statusName and remark default to empty text.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class ApplyAfterSaleDetailReturnAmount(
    val status: Int? = 0,
    val statusName: String = "",
    val compensationAmount: Number? = null,
    val waitConfirmPrice: Number? = null,
    val remark: String = "",
    val leftTime: Long? = 0L
) : ApplyAfterSaleDetail {
    override val type: Int = ApplyAfterSaleDetailEnum.AFTERSALE_RETURN_AMOUNT.type
}
