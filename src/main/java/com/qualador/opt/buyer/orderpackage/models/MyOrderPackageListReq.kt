/*
 * Mutable paging and filter values, defaulting to status -1, page size 20 and page index 0.
 */
package com.qualador.opt.buyer.orderpackage.models

import androidx.annotation.Keep

@Keep
data class MyOrderPackageListReq(
    var packageStatus: Int = -1,
    var pageSize: Int = 20,
    var pageIndex: Int = 0,
    var deliveryType: Int? = null
)
