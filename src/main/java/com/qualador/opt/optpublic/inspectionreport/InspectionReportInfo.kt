/*
 * Holds the product-info header row of an inspection report (level, product, SKU and IMEI), tagged
 * with the product-info type code.
 */
package com.qualador.opt.optpublic.inspectionreport

import androidx.annotation.Keep

@Keep
data class InspectionReportInfo(
    val levelName: String,
    val productName: String,
    val skuName: String,
    val imei: String,
    val headerImgResId: Int = -1
) : ProductDetailItem {
    override val type: Int = ProductDetailItemEnum.INSPECTION_REPORT_PRODUCT_INFO.type
}
