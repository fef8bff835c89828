/*
 * Carries an order item number and a fine amount, both kept as strings and fixed at construction.
 */
package com.qualador.opt.pop.delivery.events

/**
 * <p>
 * 回收发货取消成功事件
 * </p>
 *
 */
class DeliveryCancelSucceedEvent {

    /**
     * 订单条目号
     */
    val itemNo: String

    /**
     * 罚款
     */
    val fineFee: String

    constructor(itemNo: String, fineFee: String) {
        this.itemNo = itemNo
        this.fineFee = fineFee
    }

}
