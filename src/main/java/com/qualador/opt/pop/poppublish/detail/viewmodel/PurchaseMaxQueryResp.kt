/*
 * Response carrying the current highest bid, which defaults to -1.
 */
package com.qualador.opt.pop.poppublish.detail.viewmodel

import androidx.annotation.Keep

@Keep
data class PurchaseMaxQueryResp(
    // 当前最高出价
    val currentMaxPrice: Int = -1,
)
