/*
 * Groups two event payloads: a delivery-type change, whose order status may be null, and a goods
 * status change.
 */
package com.qualador.opt.buyer.orderdetail.models

class Events {

    data class ChangedDeliveryTypeEvent(val recyclerOrder: String, val deliveryType: Int, val orderStatus: Int?)

    data class GoodsStatusChanged(val status: Int)
}
