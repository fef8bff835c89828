package com.qualador.opt.pop.delivery.events

/**
 * <p>
 * 发货成功事件
 * </p>
 *
 */
class DeliverySuccessEvent {

}
