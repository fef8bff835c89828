/*
 * Holds one named property row of an inspection report, tagged with the property-item type code.
 */
package com.qualador.opt.optpublic.inspectionreport

import androidx.annotation.Keep

@Keep
data class InspectionReportItem(
    val itemName: String,
    val itemValue: String,
    val itemType: Int,
    val picList: List<String>? = ArrayList<String>()
) : ProductDetailItem {
    override val type: Int = ProductDetailItemEnum.INSPECTION_REPORT_PROPERTY_ITEM.type
}
