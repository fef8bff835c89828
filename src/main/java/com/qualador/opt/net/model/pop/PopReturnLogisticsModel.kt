/*
 * Carries one return logistics entry with raw and formatted operation times.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class PopReturnLogisticsModel(
    val logisticsNo: String?, val operateDt: Long, val operateDtFormat: String?, val remark: String?
)
