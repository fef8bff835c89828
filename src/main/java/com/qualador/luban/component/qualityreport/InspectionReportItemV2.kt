/*
 * Holds one inspection report entry: optional special text and prompt, a price property id and
 * name, and its values.
 */
package com.qualador.luban.component.qualityreport

import androidx.annotation.Keep

@Keep
data class InspectionReportItemV2(
    val specialText: String? = null,
    val prompt: String? = null,
    val pricePropertyId: Int = 0,
    val pricePropertyName : String = "",
    var pricePropertyValues: List<PriceProperty> = mutableListOf()
)
