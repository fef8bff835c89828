/*
 * Product search request: a keyword plus optional brand, category and page values.
 */
package com.qualador.opt.buyer.autobid.index.model

import androidx.annotation.Keep

@Keep
data class AbiProductDataReq(
    var brandId: Int? = null,
    var categoryId: Int? = null,
    var keyWord: String = "",
    var whichPage: Int? = null
)
