/*
 * Carries one return trace step: operation, status and operator codes with their descriptions, raw
 * and formatted time, and notices.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class PopReturnTraceModel(
    val operation: Int,
    val operationDesc: String?,
    val returnStatus: Int,
    val returnStatusDesc: String?,
    val operatorType: Int,
    val operatorTypeName: String?,
    val operateDt: Long,
    val operateDtFormat: String?,
    val notices: List<String>?
)
