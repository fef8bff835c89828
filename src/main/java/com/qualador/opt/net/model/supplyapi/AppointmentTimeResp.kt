/*
 * Response model of a date, its description and time strings, all defaulting to empty values.
 */
package com.qualador.opt.net.model.supplyapi

import androidx.annotation.Keep

@Keep
data class AppointmentTimeResp(
    val appointmentDate: String = "",
    val appointmentDateDesc: String = "",
    val appointmentTime: List<String> = ArrayList()
)
