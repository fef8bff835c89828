/*
 * Carries optional product search filters plus paging, starting at pageIndex 0; all fields except
 * pageSize are mutable and nullable or defaulted, so callers set only the filters they need.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

/**
 * Keep stops code shrinkers from renaming or removing these fields.
 */
@Keep
data class ProductSearchReq(
    var keyword: String? = null,
    var pageIndex: Int = 0,
    var supplyOrderNo: String? = null,
    var status: Int? = null,
    val pageSize: Int = 20,
    var brandId: Int? = null,
    var brandIdList: List<Int>? = null,
    var categoryId: Int? = null,
    var levelName: String? = null,
    var levelNameList: List<String>? = null,
    var productId: Int? = null,
    var productIdList: List<Int>? = null,
    var isReferencePriceChange: Boolean? = null,
    var isExemptionInspection: Boolean? = null,
    var isInstantlyProduct: Boolean? = null,
    var specialCondition: Map<String, Any>? = null,
    var highFilter: Map<String, Any>? = null,
    var isReceived: Int? = null,
)
