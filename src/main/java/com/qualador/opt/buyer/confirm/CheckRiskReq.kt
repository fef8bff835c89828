/*
 * Request body carrying an optional recycler order number for the risk check.
 */
package com.qualador.opt.buyer.confirm

import androidx.annotation.Keep

@Keep
data class CheckRiskReq(
    val recyclerOrderNo: String? = null
)
