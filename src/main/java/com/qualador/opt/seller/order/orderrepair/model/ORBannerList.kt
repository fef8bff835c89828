/*
 * Wraps a banner list as a single row of type PRODUCT_BANNER (11).
 */
package com.qualador.opt.seller.order.orderrepair.model

import androidx.annotation.Keep

@Keep
data class ORBannerList(val adList: MutableList<ORBanner> = arrayListOf()): OrderRepairData{
    override val type: Int = OrderRepairDataTypeEnum.PRODUCT_BANNER.type
}
