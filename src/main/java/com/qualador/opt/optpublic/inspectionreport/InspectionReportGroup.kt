/*
 * Report row holding a group name, typed so the adapter binds it to the group layout.
 */
package com.qualador.opt.optpublic.inspectionreport

import androidx.annotation.Keep

/**
 * 质检报告分组 ITEM
 */
@Keep
data class InspectionReportGroup(
    val groupName: String
) : ProductDetailItem {
    override val type: Int = ProductDetailItemEnum.INSPECTION_REPORT_PROPERTY_GROUP.type
}
