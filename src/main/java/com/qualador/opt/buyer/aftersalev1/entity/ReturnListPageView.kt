/*
 * Holds one page of after-sale list entries plus a total count.
 */
package com.qualador.opt.buyer.aftersalev1.entity

import androidx.annotation.Keep

@Keep
data class ReturnListPageView(
    val totalCount: Int? = 0,
    val dataList: List<AfterSaleListResp>
)
