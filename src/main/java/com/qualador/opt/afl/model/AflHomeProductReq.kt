/*
 * Paged product request with optional city codes, product ids and document numbers; @Keep stops
 * the shrinker from removing or renaming it.
 */
package com.qualador.opt.afl.model

import androidx.annotation.Keep

@Keep
data class AflHomeProductReq(
    val cityCodeList: List<String>?,
    val gameRoundDocument: Int?,// 游戏轮次单据号
    var pageIndex: Int,// 页索引
    var pageSize: Int,// 每页大小
    var productIds: List<Int>?,

    val quotationDocumentNo: String?// 报价单据号
)
