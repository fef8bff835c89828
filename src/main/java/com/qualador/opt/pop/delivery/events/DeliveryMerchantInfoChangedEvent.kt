package com.qualador.opt.pop.delivery.events

/**
 * <p>
 * 品牌渠道回收-商家信息变更
 * </p>
 *
 */
class DeliveryMerchantInfoChangedEvent(val merchantInfoChanged:Boolean) {
}
