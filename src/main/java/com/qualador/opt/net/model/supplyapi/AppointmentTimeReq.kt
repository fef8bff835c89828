/*
 * Request model pairing a logistics type, default 0, with optional return order numbers.
 */
package com.qualador.opt.net.model.supplyapi

import androidx.annotation.Keep

@Keep
data class AppointmentTimeReq(
    val logisticsType: Int = 0,
    val returnOrderNos: List<String>? = null
)
