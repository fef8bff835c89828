/*
 * Pairs an inspection status with how many property values carry it.
 */
package com.qualador.luban.component.qualityreport

import androidx.annotation.Keep

@Keep
data class InspectionReportCategoryCount(
    val status: InspectionReportCategoryStatus,
    val count: Int
)
