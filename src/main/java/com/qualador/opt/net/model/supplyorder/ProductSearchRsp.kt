/*
 * Holds matched products with a result count and price totals, each defaulting to an empty list or
 * zero.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class ProductSearchRsp (
    val list: List<ProductItem> = ArrayList(),
    val resultCount: Int = 0,
    val resultTotalPrice :Int = 0,
    val totalPredictTransactionAmount: Number? = 0,
    val totalTransactionAmount: Number? = 0,
    val referencePriceAfterInspection: Number? = 0
)
