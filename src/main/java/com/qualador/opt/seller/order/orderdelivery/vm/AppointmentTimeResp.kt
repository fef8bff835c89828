/*
 * Response model with an appointment date, its description and time entries.
 */
package com.qualador.opt.seller.order.orderdelivery.vm

import androidx.annotation.Keep

@Keep
data class AppointmentTimeResp(
    val appointmentDate: String,
    val appointmentDateDesc: String,
    val appointmentTime: List<String> = ArrayList()
)
