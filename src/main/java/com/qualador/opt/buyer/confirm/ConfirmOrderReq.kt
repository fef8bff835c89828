package com.qualador.opt.buyer.confirm

import androidx.annotation.Keep

/**
 * @param gameRoundDocument 默认为 1101
 */
@Keep
data class ConfirmOrderReq(
    val goodsList: List<ConfirmGoods>?,
    val gameRoundDocument: Int? = 1101,
)
