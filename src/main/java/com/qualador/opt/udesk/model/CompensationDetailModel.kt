/*
 * Nullable value holder for the compensation details a BuyReturnProductDocument carries.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep

@Keep
data class CompensationDetailModel(
    val compensationAmount: Int? = null,
    val deadLineTime: Long?= null,   // 时间戳
    val remark: String? = null,
    val returnOrderNo: String? = null,
    val status: Int? = null,
    val statusName: String? = null
)
