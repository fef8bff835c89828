/*
 * Paged request for the products under one express number.
 */
package com.qualador.opt.net.model.recycler_api

import androidx.annotation.Keep

@Keep
data class ProductsByExpressReq(
    val expressNo: String? = null,
    val pageIndex: Int = 0,
    val pageSize: Int = 500
)
