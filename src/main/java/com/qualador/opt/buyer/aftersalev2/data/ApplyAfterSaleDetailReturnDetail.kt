/*
 * Holds the return order number and appeal date as text, both empty by default.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class ApplyAfterSaleDetailReturnDetail(
    val returnOrderNo: String = "",
    val returnAppealDt: String = ""
) : ApplyAfterSaleDetail {
    override val type: Int = ApplyAfterSaleDetailEnum.AFTERSALE_RETURN_DETAIL.type
}
