/*
 * Wraps the flat item list of the oldest report format.
 */
package com.qualador.luban.component.qualityreport

import androidx.annotation.Keep

@Keep
data class QualityReportModelOldest(
        val items: MutableList<QualityReportModelOldestItem> = arrayListOf()
)
