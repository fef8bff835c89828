/*
 * Holds id, operateDt, remarks, status and statusName, each defaulting to zero or empty.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class TraceRecord(
    val id: Int = 0,
    val operateDt: String = "",
    val remarks: String = "",
    val status: Int = 0,
    val statusName: String = ""
)
