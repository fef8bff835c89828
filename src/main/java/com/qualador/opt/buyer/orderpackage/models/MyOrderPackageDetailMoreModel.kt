/*
 * Load-more row with paging state: totalCount and pageSize are fixed, while mutable loadedCount
 * and pageNo track progress in place; item type 1003.
 */
package com.qualador.opt.buyer.orderpackage.models

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
data class MyOrderPackageDetailMoreModel(
    val orderNo: String? = null,
    val recyclerOrderNo: String? = null,
    val totalCount: Int = 0,
    var loadedCount: Int = 0,
    var pageNo: Int = 0,
    val pageSize: Int = 20
) : MultiItemEntity {

    override fun getItemType(): Int {
        return MyOrderPackageDetailModel.ORDER_DETAIL_MORE.type
    }
}
