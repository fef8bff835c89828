/*
 * Transaction row made of four required strings plus an optional fixPrice, which defaults to null.
 */
package com.qualador.opt.seller.order.productdetails.model

import androidx.annotation.Keep

@Keep
data class ProductTransactionRecordModel(
    val transactionName: String, val transactionContent: String,
    val transactionTime: String, val operationReason: String, val fixPrice: String? = null
)
