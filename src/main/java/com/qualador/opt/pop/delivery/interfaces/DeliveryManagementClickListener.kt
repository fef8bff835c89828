/*
 * Defines one callback that receives the delivery number of a clicked management list item.
 */
package com.qualador.opt.pop.delivery.interfaces

/**
 * <p>
 * 品牌渠道回收-发货管理条目点击事件
 * </p>
 *
 */
interface DeliveryManagementClickListener {

    fun onDeliveryItemClicked(deliveryNo: String)
}
