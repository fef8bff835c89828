/*
 * Models one buyer order-list entry that implements AflBuyerOrderListItem, with a fixed view type
 * and a settable last-item flag.
 */
package com.qualador.opt.buyer.orderlist

import androidx.annotation.Keep

@Keep
data class AflOrderRespItemTop(
    val code: String, // 订单编号
    val type: Int,    // 订单类型
    val status: Int,  // 订单状态
    val quotationDocumentName: String?, //报价单名称
    val createDt: String?,// 下单时间
    val deliveryType: Int,
    val subStatus: Int,
    val payEndD: Long,
    val adjustAmount: String?, // 调价
    val depositAmount: Double, // 定金
    val payEndDt: Long,  //支付结束时间
    val carrierLogisticsConfirmed: Int? = 0
) : AflBuyerOrderListItem {
    /**
     * Declared in the class body, so the data class's equals, hashCode and copy ignore it.
     */
    override var isLastOne: Boolean = false
    override val typeView: Int = BuyerOrderListTypeEnum.AFL_STATISTICS_BUYER_TOP.type

}
