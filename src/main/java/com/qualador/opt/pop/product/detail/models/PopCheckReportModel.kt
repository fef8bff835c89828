/*
 * Titled quality report. @Keep stops shrinking from renaming it, and isJdxRiskControl defaults to
 * false.
 */
package com.qualador.opt.pop.product.detail.models

import androidx.annotation.Keep
import com.qualador.luban.component.qualityreport.QualityReportV3

@Keep
data class PopCheckReportModel(
    val title: String,
    val qualityReport: QualityReportV3,
    val isJdxRiskControl: Boolean = false
)
