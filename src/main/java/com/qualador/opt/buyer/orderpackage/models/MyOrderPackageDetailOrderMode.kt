/*
 * Order title row, type 1001, with order number, item count and total amount; isFirst is var, so
 * it can be set after construction.
 */
package com.qualador.opt.buyer.orderpackage.models

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
data class MyOrderPackageDetailOrderMode(
    var isFirst: Boolean = false,
    val orderNo: String = "",
    val orderTotalCount: Int = 0,
    val orderTotalAmount: Number? = null
) : MultiItemEntity {

    override fun getItemType(): Int {
        return MyOrderPackageDetailModel.ORDER_DETAIL_TITLE.type
    }
}
