/*
 * One tracking step: serial number, time as text and as a Long, remark.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class LogisticsTraceModel(
    val expressSerialNo: String = "",
    val operateDt: String = "",
    val operateTimestamp: Long = 0L,
    val remark: String = ""
)
