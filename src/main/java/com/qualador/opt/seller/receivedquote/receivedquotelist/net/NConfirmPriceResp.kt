package com.qualador.opt.seller.receivedquote.receivedquotelist.net

import androidx.annotation.Keep

/**
 * @Description: 确定价格
 */

@Keep
data class NConfirmPriceResp(
    val newMaxPrice: Double = 0.0,
    val status: Int = 0
)
