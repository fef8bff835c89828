/*
 * One logistics trace step with serial number, date text, numeric time and remark, all required.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class LogisticsFlowTrace(
        val expressSerialNo: String,
        val operateDt: String,
        val operateTime: Long,
        val remark: String
)
