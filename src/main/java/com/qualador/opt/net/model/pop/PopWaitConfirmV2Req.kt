/*
 * Holds optional filter, sort and paging fields for one request; every field is a mutable var, so
 * callers can fill in only what applies after construction.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

/**
 * Every field defaults to null except pageSize, which starts at 20; single-value fields such as
 * brandId sit beside list forms such as brandIdList.
 */
@Keep
data class PopWaitConfirmV2Req(
    var brandId: String? = null,
    var brandIdList: List<String>? = null,
    var categoryId: Int? = null,
    var startSaleDays: Int? = null,
    var endSaleDays: Int? = null,
    var isLastHighPricing: Boolean? = null,
    var itemNo: String? = null,
    var itemNos: List<String>? = null,
    var keyword: String? = null,
    var levelName: String? = null,
    var levelNameList: List<String>? = null,
    var pageIndex: Int? = null,
    var pageSize: Int? = 20,
    var productId: String? = null,
    var productIdList: List<String>? = null,
    var sortBy: String? = null,
    var orderBy: String? = null,
    var specialCondition: HashMap<String, Any>? = null
)
