/*
 * Declares the callbacks a delivery screen exposes: reading the self-delivery and pickup method
 * lists, refreshing the logistics-rebate and tip views, and loading shipment info for an order id.
 */
package com.qualador.opt.pop.delivery.ui.activities

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.pop.delivery.ui.data.DeliveryProductModelResp
import com.qualador.opt.pop.delivery.ui.data.LogisticsRebateEquity

interface IRefreshDeliveryInfo {

    /**
     * 是否是自送[selfDeliveryTypes]/是否是上门取件[deliveryProductTypes]
     */
    fun getSelfDeliveryTypes(): List<DeliveryProductModelResp.DeliveryMethod>

    fun getDeliveryProductTypes(): List<DeliveryProductModelResp.DeliveryMethod>

    fun refreshLogisticsRebate(equity: LogisticsRebateEquity?, formattedName: String?)

    /**
     * block defaults to null, so implementations must also work when no caller wants the response.
     */
    fun getShipmentInfo(orderId: String, block: ((BaseResponse<DeliveryProductModelResp>) -> Unit)? = null)

    fun refreshTipView(supportDeliveryType: Boolean, defaultSelectDeliveryType: Boolean)
}
