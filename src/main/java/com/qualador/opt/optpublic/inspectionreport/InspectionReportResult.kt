/*
 * Wraps the inspection result text as a report row with the inspect-result type code.
 */
package com.qualador.opt.optpublic.inspectionreport

import androidx.annotation.Keep

@Keep
data class InspectionReportResult(val inspectResult: String) : ProductDetailItem {
    override val type = ProductDetailItemEnum.INSPECTION_REPORT_INSPECT_RESULT.type
}
