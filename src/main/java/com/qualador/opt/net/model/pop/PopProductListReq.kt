/*
 * Product list query filters: keyword, level names, category, product and brand ids, status and a
 * free-form map.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

/**
 * Unset filters stay null, while page defaults to 0 and size to 20.
 */
@Keep
data class PopProductListReq(
    var keyword: String? = null,
    var levelNameList: List<String>? = null,
    var categoryId: Int? = null,
    var productIdList: List<Int>? = null,
    var brandIdList: List<Int>? = null,
    var page: Int? = 0,
    var size: Int? = 20,
    var status:Int? = null,
    var specialCondition: Map<String, Any>? = null
)
