/*
 * Holds filters and paging for an inquiry list search; null filters stay unset, and pages default
 * to index 0 with 20 rows.
 */
package com.qualador.opt.seller.quickinquiry.data

import androidx.annotation.Keep

@Keep
data class InquiryListSearchReqData(
    var levelNameList: List<String>? = null,
    var pageIndex: Int = 0,
    var pageSize: Int = 20,
    var productIdList: List<Int>? = null,
    var brandIdList: List<Int>? = null,
    var categoryId: Int? = null,
)
