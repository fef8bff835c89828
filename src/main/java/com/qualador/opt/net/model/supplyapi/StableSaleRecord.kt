/*
 * Record of an operation time string and its description, both nullable, no defaults.
 */
package com.qualador.opt.net.model.supplyapi

import androidx.annotation.Keep

@Keep
data class StableSaleRecord(
    val operateDt: String?,
    val operationDesc: String?,
)
