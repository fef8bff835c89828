/*
 * Paged SKU price query request; the city codes and SKU code may be null, and the paging fields
 * are mutable.
 */
package com.qualador.opt.afl.model

import androidx.annotation.Keep

@Keep
data class AFLPriceSkuQueryReq(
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
     * sku编号
     */
    var skuCode: String?
)
