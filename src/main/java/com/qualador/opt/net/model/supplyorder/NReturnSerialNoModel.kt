/*
 * Describes one product return by serial number: the reason, the return method, the destination
 * centre and whether an operator is appointed.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class NReturnSerialNoModel(
        val productSerialNo: String,
        val reasonId: String?,
//    100:总部 101:OTT 102:供应链 103:直接退给货主
        val returnMethod: Int = 100,
        val destOperationalCentreId: Int = -1,
        val reasonMessage: String?,
        val isAppointmentOperator: Boolean? = false
)
