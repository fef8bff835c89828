/*
 * Holds one quality report: an optional SKU header, an expert verdict, grouped inspection data and
 * optional after-sales info.
 */
package com.qualador.luban.component.qualityreport

import androidx.annotation.Keep

@Keep
data class QualityReport(var sku: SkuInfo? = null,
                         val expertSay: String? = "",
                         val dataList: MutableList<QualityReportData> = arrayListOf(),
                         val afterSalesInfo: AfterSalesInfo? = null) {

    /**
     * Builds a report with no SKU; afterSalesInfo also falls back to null.
     */
    constructor(expertSay: String?,
                dataList: MutableList<QualityReportData>) : this(null, expertSay, dataList)
}
