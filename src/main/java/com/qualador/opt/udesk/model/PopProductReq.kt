/*
 * Product query filters in which every field defaults to null, so a caller sets only the filters
 * and paging values it needs.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep

@Keep
data class PopProductReq(
    val keyword: String? = null,
    val levelKey: String? = null,
    val categoryId: Int? = null,
    val productId: Int? = null,         // 商品ID
    val brandId: Int? = null,           // 品牌ID
    val pageIndex: Int? = null,         // 页码
    val pageSize: Int? = null,          // 每页数据量
    val status: Int? = null             // 筛选
)
