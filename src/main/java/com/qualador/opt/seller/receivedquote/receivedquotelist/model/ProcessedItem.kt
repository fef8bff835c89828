/*
 * Quote item for the processed state: adds a tip flag, the start, highest and historical highest
 * prices, and the remaining time as a Long.
 */
package com.qualador.opt.seller.receivedquote.receivedquotelist.model

import androidx.annotation.Keep

@Keep
data class ProcessedItem(
    override val matchNo: String,
    override val productNo: String,
    override val status: Int,
    override val statusName: String,
    override val levelName: String,
    override val productName: String,
    override val skuName: String,
    val tip: Boolean,
    val startPrice: Double,
    val highestPrice: Double,
    val remainingTime: Long,
    val historyHighestPrice:Double
) : QuoteItem
