/*
 * Paged keyword search request, defaulting to status 0, pageIndex 0 and pageSize 20.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep

@Keep
data class PpReturnProdReq(
    val status: Int? = 0,
    val pageIndex: Int = 0,
    val pageSize: Int = 20,
    val keyword: String? = null,  // 订单号/出售单号
)
