/*
 * Holds one quality report, with nullable text and sub-objects, an inspection type that defaults
 * to official, and mutable lists and SKU for filling in later.
 */
package com.qualador.luban.component.qualityreport

import androidx.annotation.Keep

/**
 * Keeps this class and its members from being removed or renamed when the app is shrunk.
 */
@Keep
data class QualityReportV2(
    val reportTitle: String? = null,
    val inspectionType: QualityReportTypeV2 = QualityReportTypeV2.official,
    val badgeList: MutableList<QualityReportBadge> = mutableListOf(),
    val inspectionSummary: String? = null,
    val inspectionReportItemList: MutableList<InspectionReportItemV2> = mutableListOf(),
    var sku: SkuInfo? = null,
    val afterSalesInfo: AfterSalesInfo? = null,
)
