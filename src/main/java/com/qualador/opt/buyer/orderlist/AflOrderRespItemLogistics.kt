/*
 * One order's logistics row, with nullable driver, car, loading time and remark details next to
 * status codes, tagged with a fixed view type.
 */
package com.qualador.opt.buyer.orderlist

import androidx.annotation.Keep

@Keep
data class AflOrderRespItemLogistics(
    val status: Int,
    val subStatus: Int,
    val carrierLogisticsConfirmed: Int?,
    val driver: String?,
    val driverPhone: String?,
    val driverCarNo: String?,
    val loadingDt: String?,
    val remark: String?,
) : AflBuyerOrderListItem {
    override val typeView = BuyerOrderListTypeEnum.AFL_STATISTICS_BUYER_LOGISTICS.type
    /**
     * Starts false and can change later; equality and copy ignore it.
     */
    override var isLastOne: Boolean = false
}
