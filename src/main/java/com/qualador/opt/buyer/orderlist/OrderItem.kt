/*
 * Holds one order's summary row for the buyer list: names, status, amounts, fees and delivery
 * type. It declares the ORDER list type and a resale check based on orderType.
 */
package com.qualador.opt.buyer.orderlist

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
data class OrderItem(
    val orderNo: String, //订单号
    val saleType: String, //订单租回类型
    val orderName: String, //品类名称
    val orderStatus: Int, //订单流程状态
    val orderStatusName: String, //订单状态文案
    val totalAmount: Double,
    val serviceFee: BigDecimal, //服务费
    val isBC: Boolean, //订单是否被bc取消
    val orderType: Int, //6:租赁回收，7：租赁重卖
    val deliveryServiceFee: BigDecimal = BigDecimal(0),
    val deliveryType: Int = 0,
    val deliveryTypeName: String = "",
    val itemType: Int
) : BuyerOrderListItem {
    override val type: Int = BuyerOrderListTypeEnum.ORDER.type

    override var isLastOne: Boolean = false

    /**
     * Returns true only when orderType is 7, the lease-resale value noted above. A value of 6 or
     * anything else gives false.
     */
    fun isJdResale() = orderType == 7
}
