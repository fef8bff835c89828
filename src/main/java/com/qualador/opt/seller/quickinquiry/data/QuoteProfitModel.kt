/*
 * Carries one quote's price, profit, profit rate, quote price and type, each defaulting to zero.
 */
package com.qualador.opt.seller.quickinquiry.data

import androidx.annotation.Keep

@Keep
data class QuoteProfitModel(val price: Int = 0, val profit: Int = 0, val profitRate: Float = 0.0f, val quotePrice: Int = 0,
                            val type: Int = 0)
