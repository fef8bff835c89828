/*
 * Requests one page of a shipment's products by status, 20 per page by default.
 */
package com.qualador.opt.net.model.popdelivery

import androidx.annotation.Keep

@Keep
data class DeliveryDetailProductsReq(
        val shipmentNo: String,
        val status: Int,
        val page: Int,
        val size: Int = 20
)
