/*
 * Paged appeal-detail request for one product serial number, starting at page index 0 with 20
 * items per page; the sort fields stay null unless set.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class AppealDetailReq(
    var orderBy: String? = null,
    var pageIndex: Int = 0,
    val pageSize: Int = 20,
    var paging: Boolean? = null,
    var productSerialNo: String = "", //单 商品号
    var sortBy: String? = null,
    var totalCount: Int = 0
)
