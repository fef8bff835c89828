/*
 * Carries an integer operation type and an order id, both fixed once the constructor runs.
 */
package com.qualador.opt.pop.delivery.events

/**
 * <p>
 * 品牌渠道回收-商家库操作事件
 * </p>
 *
 */
class DeliveryOperationEvent {

    /**
     * 操作类型
     */
    val type: Int

    /**
     * 商品订单编号
     */
    val orderId: String

    constructor(type: Int, orderId: String) {
        this.type = type
        this.orderId = orderId
    }

}
