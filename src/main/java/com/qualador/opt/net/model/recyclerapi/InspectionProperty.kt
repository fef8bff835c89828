/*
 * One inspection property with its sort order, name, filter type and selectable values, all
 * nullable and defaulting to null.
 */
package com.qualador.opt.net.model.recyclerapi

import androidx.annotation.Keep

@Keep
data class InspectionProperty(
        val sort: Int? = null,
        val propertyName: String? = null,
        val inspectionPropertyValues: List<InspectionPropertyValues>? = null,
        val filterType: Int? = null
)
