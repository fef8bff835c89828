package com.qualador.opt.seller.receivedquote.receivedquotelist.model

import androidx.annotation.Keep

/**
 * 报价统计数据
 */
@Keep
data class QuoteCountModel(
    val totalCount: Int = 0,
    val totalStartPrice: Int = 0,
    val totalHighestPrice: Int = 0,
    val totalFailureCount: Int = 0
)
