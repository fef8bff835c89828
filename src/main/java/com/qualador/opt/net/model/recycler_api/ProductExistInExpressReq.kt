/*
 * Request pairing an express number with a product number; both default to null.
 */
package com.qualador.opt.net.model.recycler_api

import androidx.annotation.Keep

@Keep
data class ProductExistInExpressReq(
    val expressNo: String? = null,
    val productNo: String? = null
)
