/*
 * Paged product request with nullable city code and skuPjtIds filters; prioritySupply is an Int
 * that defaults to 0 when not passed.
 */
package com.qualador.opt.afl.model

import androidx.annotation.Keep

@Keep
data class AflHomePHTProductReq(
    val cityCodes: List<String>?,

    /**
     * 页码
     */
    var pageIndex: Int,

    /**
     * 数据量
     */
    var pageSize: Int,

    /**
     * 排查型号id列表
     */
    var skuPjtIds: List<Int>?,

    /**
     * 是否保供商品
     */
    var prioritySupply: Int = 0
)
