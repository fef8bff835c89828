/*
 * Paged request filtered by itemNo, defaulting to status 0, page 0 and size 20.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep

@Keep
data class PopReturnProdReq(
    val status: Int? = 0,
    val page: Int = 0,
    val size: Int = 20,
    val itemNo: String? = null,  // 订单号/出售单号
)
