/*
 * Mutable holder of four nullable code-and-description pairs, all defaulting to null.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep

@Keep
data class BaseInfo(
        var status: Int? = null,
        var statusDesc: String? = null,
        var subStatus: Int? = null,
        var subStatusDesc: String? = null,
        var returnStatus: Int? = null,
        var returnStatusDesc: String? = null,
        var returnSubStatus: Int? = null,
        var returnSubStatusDesc: String? = null
)
