/*
 * Holds paging and optional filters for a product search; unset filters stay null and paging
 * defaults to index 0, size 20.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

/**
 * Keeps this class and its fields from being removed or renamed when the app is shrunk.
 */
@Keep
data class UnsaledProductSearchReq(
        var pageIndex: Int = 0,
        var pageSize: Int = 20,//分页大小
        var keyword: String? = null,//产品名称
        var categoryId: Int? = null,//品类ID
        var brandId: Int? = null,//品牌ID
        var productId: Int? = null,//产品ID
        var levelName: String? = null//等级名称
)
