/*
 * Wraps a tip string as a report row with the result-tip type code.
 */
package com.qualador.opt.optpublic.inspectionreport

import androidx.annotation.Keep

@Keep
data class InspectionReportResultTip(val tip: String) : ProductDetailItem {
    override val type = ProductDetailItemEnum.INSPECTION_REPORT_INSPECT_RESULT_TIP.type
}
