/*
 * Paged return-product query with an optional keyword; every field is nullable and has a default.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep

@Keep
data class BuyReturnProdReq(
    val keyword: String? = null,
    val pageIndex: Int? = 0,
    val pageSize: Int? = 20,
    var isOrderByEndDt: Boolean? = false
)
