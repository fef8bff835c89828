/*
 * Abstract paging base for after-sale lists: page 0, size 20, end-date ordering off by default.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
abstract class AfterSaleListReq(
    var orderByEndDt: Boolean? = false,
    var pageIndex: Int = 0,
    var pageSize: Int = 20
)
