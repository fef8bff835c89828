/*
 * Carries three order counts for an order list, each zero unless supplied.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class NOrderListCountModel(
    val appointmentCount: Int = 0,
    val totalCount: Int = 0,
    val waitDeliverCount: Int = 0
)
