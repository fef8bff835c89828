/*
 * Report row holding an image URL, typed so the adapter loads it as an image.
 */
package com.qualador.opt.optpublic.inspectionreport

import androidx.annotation.Keep

@Keep
data class InspectionJdxReportResult(
    val reportUrl: String
) : ProductDetailItem {
    override val type: Int = ProductDetailItemEnum.INSPECTION_REPORT_BY_JDX.type
}
