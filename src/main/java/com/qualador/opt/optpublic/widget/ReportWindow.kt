/*
 * A data holder pairing an optional ProductInfo with three quality report variants, each nullable
 * and defaulting to null. @Keep stops code shrinking from removing or renaming it.
 */
package com.qualador.opt.optpublic.widget

import androidx.annotation.Keep
import com.qualador.luban.component.qualityreport.QualityReport
import com.qualador.luban.component.qualityreport.QualityReportModelOldest
import com.qualador.luban.component.qualityreport.QualityReportV3

@Keep
data class ReportWindow(
    val productInfo: ProductInfo? = null,
    val reportV3: QualityReportV3? = null,
    val report: QualityReport? = null,
    val reportOld: QualityReportModelOldest? = null
)
