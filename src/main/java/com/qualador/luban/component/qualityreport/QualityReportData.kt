/*
 * One report section; QualityReportView shows name as its header, prompt as a collapsible tip and
 * items as a grid.
 */
package com.qualador.luban.component.qualityreport

import androidx.annotation.Keep

@Keep
data class QualityReportData(
        val name: String = "",
        val prompt: String = "",
        val items: MutableList<QualityReportDataItem> = arrayListOf(),
        val id: Int? = null
)
