/*
 * Holds a product return's optional fields: id, reason, and status and sub-status codes with their
 * descriptions.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep

@Keep
data class ProductReturnInfo(
    val returnId: Int? = null,
    val returnReason: String? = null,
    val returnStatus: Int? = null,
    val returnStatusDesc: String? = null,
    val returnSubStatus: Int? = null,
    val returnSubStatusDesc: String? = null
)
