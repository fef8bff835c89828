/*
 * Response payload of the received-quote list query, carrying one page of Model entries with
 * paging, sort and total fields. Every field has a Kotlin default, so the class can be built with
 * no arguments.
 */
package com.qualador.opt.seller.receivedquote.receivedquotelist.net

import androidx.annotation.Keep

/**
 * Keep stops shrinking from stripping or renaming the class and its members, so property names
 * still match the JSON keys.
 */
@Keep
data class NReceivedQuoteResp(
    val model: List<Model> = emptyList(),
    val orderBy: String = "",
    val pageIndex: Int = 0,
    val pageSize: Int = 0,
    val paging: Boolean = false,
    val sortBy: String = "",
    val totalBasePrice: Int = 0,
    val totalCount: Int = 0,
    val totalMatchPrice: Int = 0
) {
    /**
     * One product entry of the page. Its prices are Double while the page totals are Int, and
     * isMaxPrice is an Int flag rather than a Boolean.
     */
    @Keep
    data class Model(
        val confirmAmount: Double = 0.0,
        val currentMaxPrice: Double = 0.0,
        val endTime: Long = 0,
        val expireOfferAmount: Double = 0.0,
        val expireReason: String = "",
        val isMaxPrice: Int = 0,//是否最高价
        val levelName: String = "",
        val matchNo: String = "",
        val productName: String = "",
        val productNo: String = "",
        val recyclerQuoteMaxAmount: Double = 0.0,
        val skuName: String = "",
        val startPrice: Double = 0.0,
        val status: Int = 0,
        val statusName: String = ""
    )
}
