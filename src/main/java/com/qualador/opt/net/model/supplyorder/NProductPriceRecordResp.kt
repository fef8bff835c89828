/*
 * Carries one price operation record: a Long date plus description, name and reason text.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class NProductPriceRecordResp(
    val operationDate: Long = 0L,
    val operationDesc: String = "",
    val operationName: String = "",
    val operationReason: String = ""
)
