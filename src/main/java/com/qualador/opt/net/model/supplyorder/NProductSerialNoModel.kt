/*
 * Pairs a product serial number with a nullable reason id and a nullable appointment flag.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class NProductSerialNoModel(
    val productSerialNo: String,
    val reasonId: String?,
    val isAppointmentOperator: Boolean? = false
)
