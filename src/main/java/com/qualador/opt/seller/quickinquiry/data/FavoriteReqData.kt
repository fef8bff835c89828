/*
 * Request body for addInquiryQuick, describing a product, SKU, level and inspection attribute ids;
 * only frequentlyId is mutable.
 */
package com.qualador.opt.seller.quickinquiry.data

import androidx.annotation.Keep

@Keep
data class FavoriteReqData(
    val itemCode: String? = "",
    val levelId: Int = 0,
    val levelName: String? = "",
    // 质检属性列表
    val ppv: List<Int> = emptyList(),
    val productId: Int = 0,
    val productName: String? = "",
    val skuId: Int = 0,
    var frequentlyId: Long = 0,
    val skuName: String? = "",
)
