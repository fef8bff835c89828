/*
 * Maps integer order status codes to enum constants and derives operation-center reminder tags
 * from them. valueOfInt turns a raw code into a constant, and getOperationCenterRemindType on that
 * constant then picks the tag.
 */
package com.qualador.opt.net.enums

/**
 * 状态枚举
 */
enum class OrderStatusEnum private constructor(val status: Int) {

    STATUS_ALL(-1),//全部订单
    STATUS_WAIT_DELIVERY(2),
    STATUS_WAIT_RECEIVE(4),//待收货
    STATUS_IN_INSPECTION(8),//验货中
    STATUS_CANCELLED(16),
    STATUS_IN_TRADING(32),//交易中
    STATUS_COMPLETED(128),//已完结
    STATUS_RECEIVE(832),//同时查询2,4,8,已发物流,待取货,待检测的状态
    ;

    companion object {
        /**
         * Codes with no match fall back to STATUS_ALL. STATUS_RECEIVE is not matched, so
         * valueOfInt(832) returns STATUS_ALL.
         */
        fun valueOfInt(i: Int): OrderStatusEnum {
            return when (i) {
                STATUS_WAIT_DELIVERY.status -> STATUS_WAIT_DELIVERY
                STATUS_WAIT_RECEIVE.status -> STATUS_WAIT_RECEIVE
                STATUS_IN_INSPECTION.status -> STATUS_IN_INSPECTION
                STATUS_CANCELLED.status -> STATUS_CANCELLED
                STATUS_IN_TRADING.status -> STATUS_IN_TRADING
                STATUS_COMPLETED.status -> STATUS_COMPLETED
                else -> STATUS_ALL
            }
        }
    }

    /**
     * Only the inspection and awaiting-receipt statuses get a tag. For example, STATUS_COMPLETED
     * (128) yields NONE.
     */
    fun getOperationCenterRemindType(): OperationCenterRemindType {
        return when (this.status) {
            STATUS_IN_INSPECTION.status -> OperationCenterRemindType.CHECK_DELIVERY //已取货,待检测
            STATUS_WAIT_RECEIVE.status -> OperationCenterRemindType.RECEIVE_DELIVERY//待收货
            else -> OperationCenterRemindType.NONE
        }
    }
}
