/*
 * Holds one inspection report's remark, report number and optional picture requirement list.
 */
package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep

@Keep
data class FillInspectionReportInfo(
    val inspectionRemark: String?,
    val inspectionReportNo: String?,
    val pictureRequirements: List<FillPicRequirement>?
)
