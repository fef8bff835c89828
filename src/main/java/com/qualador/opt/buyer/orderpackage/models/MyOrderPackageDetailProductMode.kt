/*
 * A product row for a multi-item list adapter: each instance is a MultiItemEntity whose view type
 * comes from MyOrderPackageDetailModel.ORDER_DETAIL_ITEM. Every field has a default, so callers
 * pass only what they know. isLast, showViewMore and lastWithViewMore are var, so they can be set
 * after the row is built.
 */
package com.qualador.opt.buyer.orderpackage.models

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
data class MyOrderPackageDetailProductMode(
    val isFirst: Boolean = false,
    var isLast: Boolean = false,
    val levelName: String = "",
    val productName: String = "",
    val skuName: String = "",
    val productNo: String = "",
    val productAmount: Number? = null,
    val returnStatus: Int? = null,
    val returnOrderNo: String = "",
    val orderNo: String = "",
    var showViewMore: Boolean = false,
    var lastWithViewMore: Boolean = false,
    val showReturnCancelBtn: Boolean = false,
    val mainTitle: String? = null,
    val viceTitle: String? = null,
    val qualityName: String? = null,
    val showQualityName: Boolean = false,
    val saleStandard: Int = 0,
    val isAfterSaleTime: Boolean = false
) : MultiItemEntity {
    /**
     * The type ignores every field, so all instances report the same view type.
     */
    override fun getItemType(): Int = MyOrderPackageDetailModel.ORDER_DETAIL_ITEM.type
}
