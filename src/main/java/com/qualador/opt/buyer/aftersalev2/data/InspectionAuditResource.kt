/*
 * Holds one audit resource: its URL, a numeric type and a description, each nullable and null by
 * default.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class InspectionAuditResource(
    val description: String? = null,
    val resourceType: Int? = null,
    val resourceUrl: String? = null
)
