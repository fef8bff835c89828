/*
 * Request for a reverse delivery appointment that can carry a ReturnDeliveryAddress. Every field
 * has a default, and appointmentType defaults to the REVERSE direction, so callers set only what
 * they need.
 */
package com.qualador.opt.pop.delivery.ui.data

import androidx.annotation.Keep

@Keep
data class ReverseDeliverReq(
    val shipmentNo: String? = null,
    val appointmentDate: String? = null,
    val appointmentTime: String? = null,
    val appointmentType: Int = DeliveryDirectionType.REVERSE.type,
    val deliveryType: String? = null,
    val deliveryTypes: List<Int>? = mutableListOf(),
    val returnDeliveryAddress: ReturnDeliveryAddress? = null,
    val isReschedule: Boolean = false,
    val declaredAmount: Number? = null,
    val warehouseId: Int? = null,
)
