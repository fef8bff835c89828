/*
 * Request for the highest bid; the view model sends type 0.
 */
package com.qualador.opt.pop.poppublish.detail.viewmodel

import androidx.annotation.Keep

@Keep
data class PurchaseMaxQueryReq(
    // 货号
    val productNo: String = "",
    val type: Int = -1
)
