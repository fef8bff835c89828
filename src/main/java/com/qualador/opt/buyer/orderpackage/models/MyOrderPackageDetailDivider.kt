/*
 * Spacer row for a multi-type list; getItemType returns the divider code 1004, and height defaults
 * to 10.
 */
package com.qualador.opt.buyer.orderpackage.models

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
data class MyOrderPackageDetailDivider(
    val height: Float = 10f
) : MultiItemEntity {
    override fun getItemType(): Int {
        return MyOrderPackageDetailModel.ORDER_DETAIL_DIVIDER.type
    }
}
