/*
 * Models the action area of one buyer order-list row: order number and status, receiver and
 * consignee flags, delivery or pick-up details, and delay-payment terms. It implements
 * BuyerOrderListItem with the fixed OPERATE type. The var fields can be changed after the row is
 * built.
 */
package com.qualador.opt.buyer.orderlist

import androidx.annotation.Keep

import com.qualador.opt.net.model.buyer.OrderPackageListRespModel

import java.math.BigDecimal

@Keep
data class OperateItem(
    val orderNo: String,
    val orderStatus: Int,
    val orderType: Int = -1,
    val canTypeInReceiver: Boolean,
    var existConsignee: Boolean,
    val recyclerOrderSaleType: Int? = 0,
    var deliveryType: Int? = 0,
    var pickUpInfoModel: OrderPackageListRespModel.PickUpInfoModel? = null,
    val canDelayPay: Boolean = false,
    val hasDelayPay: Boolean = false,
    var delayPayAmount: BigDecimal? = BigDecimal(0),
    val itemType: Int,
    val recyclerOrderSubStatus: Int = 0,
    val canPayFinalPayment: Boolean = false,
    val delayPayProportion: Number? = 0,
    val delayPayHour: Int = 0
) : BuyerOrderListItem {

    /**
     * Every OperateItem reports OPERATE. Because this is declared in the body, it is left out of
     * equals, hashCode and copy.
     */
    override val type: Int = BuyerOrderListTypeEnum.OPERATE.type

    /**
     * Starts false and is mutable. Being a body property, two rows that differ only here still
     * compare equal.
     */
    override var isLastOne: Boolean = false
}
