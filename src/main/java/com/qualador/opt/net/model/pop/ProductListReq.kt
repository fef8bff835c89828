/*
 * Holds paging, sort, price range and id or name filters for a product list request; every field
 * is nullable.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

/**
 * Only gameRoundDocument and pageSize default to non-null values; a bare instance asks for 20
 * items per page.
 */
@Keep
data class ProductListReq(
    val gameRoundDocument: Int? = 1101,
    /**分页信息*/
    val pageIndex: Int? = null,
    /**每页条数*/
    val pageSize: Int? = 20,
    /**排序*/
    val sortType: Int? = null,
    val categoryId: Int? = null,
    /**品牌标识*/
    val brandIds: List<Int>? = null,
    /**型号标识*/
    val productIds: List<Int>? = null,
    val levelNames: List<String>? = null,
    val qualityNames: List<String>? = null,
    /**最高价*/
    val maxPrice: Int? = null,
    /**最低价*/
    val minPrice: Int? = null,
    val ppnList: List<PPnModel>? = null,
    val saleCodesTagList: List<SaleCodeTag>? = null,
)
