/*
 * Request for a paged product query: pageIndex is required, pageSize defaults to 20, and the other
 * filters are optional.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep

@Keep
data class BuyProductReq(
    val pageIndex: Int,
    val status: Int? = null,
    val productStatus: Int? = null,
    val pageSize: Int = 20,
    val productNo: String? = null,
    val pageType: Int? = null,
)
