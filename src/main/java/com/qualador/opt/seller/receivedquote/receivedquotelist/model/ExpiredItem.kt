/*
 * Quote item for the expired state, carrying a failure reason and a failure price alongside the
 * shared QuoteItem fields.
 */
package com.qualador.opt.seller.receivedquote.receivedquotelist.model

import androidx.annotation.Keep

@Keep
data class ExpiredItem(
    override val matchNo: String,
    override val productNo: String,
    override val status: Int,
    override val statusName: String,
    override val levelName: String,
    override val productName: String,
    override val skuName: String,
    val failReason: String,
    val failurePrice: Double
) : QuoteItem
