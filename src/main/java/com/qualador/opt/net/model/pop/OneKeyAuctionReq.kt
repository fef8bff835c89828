package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

/**
 * 一键确认竞价请求：拍品类型，指定的拍品编号（为空时按条件全部确认），是否考虑即时成交
 */
@Keep
data class OneKeyAuctionReq(
    val productType: Int? = null,
    val itemNos: List<String>? = null,
    val considerInstantly: Boolean = false
)
