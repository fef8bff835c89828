/*
 * Query fields for products, all nullable; two default to null.
 */
package com.qualador.opt.afl.filter.category

import androidx.annotation.Keep

@Keep
data class AflProductReqModel(
    val documentNo: String? = "",
    val topCategoryId: Int? = null,
    val brandId: Int? = null
)
