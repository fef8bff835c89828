/*
 * Carries a shipment number and its new integer status; neither field can change after the
 * constructor assigns it.
 */
package com.qualador.opt.pop.delivery.events

/**
 * <p>
 * 品牌渠道回收-商家状态变化事件
 * </p>
 *
 */
class DeliveryStatusChangedEvent {

    /**
     * 订单编号
     */
    val shipmentNo: String

    /**
     * 新状态
     */
    val newStatus: Int

    constructor(shipmentNo: String, newStatus: Int) {
        this.shipmentNo = shipmentNo
        this.newStatus = newStatus
    }
}
