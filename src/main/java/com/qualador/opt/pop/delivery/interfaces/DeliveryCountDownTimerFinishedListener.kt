package com.qualador.opt.pop.delivery.interfaces

/**
 * <p>
 * 倒计时结束监听器
 * </p>
 *
 */
interface DeliveryCountDownTimerFinishedListener {
    /**
     * 订单倒计时完成回调
     * @param orderId 订单编号
     */
    fun onDeliveryCountDownTimerFinished(orderId: String)
}
