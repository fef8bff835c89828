/*
 * These are the integer type codes for report rows. The row data classes in this package read
 * their type from here, so the codes must stay distinct.
 */
package com.qualador.opt.optpublic.inspectionreport

enum class ProductDetailItemEnum(val type: Int) {
    INSPECTION_REPORT_PRODUCT_INFO(0),
    INSPECTION_REPORT_PROPERTY_GROUP(1),
    INSPECTION_REPORT_PROPERTY_ITEM(2),
    INSPECTION_REPORT_INSPECT_RESULT(3),
    INSPECTION_REPORT_INSPECT_RESULT_TIP(4),
    INSPECTION_REPORT_BY_JDX(5)
}
