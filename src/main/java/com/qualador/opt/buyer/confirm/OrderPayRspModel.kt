/*
 * Models a pay result: success and failure totals and amounts, an overall isSuccess flag, and a
 * list of PayInfo entries, each with its own outcome and remark.
 */
package com.qualador.opt.buyer.confirm

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class OrderPayRspModel(

    val failMoney: BigDecimal = BigDecimal(0),
    val failOrderTotal: Int = 0,
    val isSuccess: Boolean = false,
    val payInfos: List<PayInfo> = emptyList(),
    val successMoney: BigDecimal = BigDecimal(0),
    val successOrderTotal: Int = 0,
    val successProductTotal: Int = 0
) {
    @Keep
    data class PayInfo(
        val isSuccess: Boolean = false,
        val money: Int = 0,
        val recyclerOrderNo: String = "",
        val remark: String = ""
    )
}
