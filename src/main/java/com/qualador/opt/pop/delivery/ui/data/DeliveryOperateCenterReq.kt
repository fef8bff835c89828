/*
 * Holds the optional logistics type and shipment number sent to the operate-center delivery
 * endpoint.
 */
package com.qualador.opt.pop.delivery.ui.data

import androidx.annotation.Keep

@Keep
data class DeliveryOperateCenterReq(val logisticsType: Int? = null, val shipmentNo: String? = null)
