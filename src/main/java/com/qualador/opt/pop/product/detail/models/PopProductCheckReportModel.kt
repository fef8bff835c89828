/*
 * Single-report detail row of item type 2, the same type that PopProductCheckReportsModel returns.
 * isJdxRiskControl defaults to false.
 */
package com.qualador.opt.pop.product.detail.models

import androidx.annotation.Keep
import com.qualador.luban.component.qualityreport.QualityReportV3

@Keep
data class PopProductCheckReportModel(
    val qualityReport: QualityReportV3,
    val isJdxRiskControl: Boolean = false
) : BasePopProductDetailModel() {
    override fun getItemType(): Int {
        return 2
    }
}
