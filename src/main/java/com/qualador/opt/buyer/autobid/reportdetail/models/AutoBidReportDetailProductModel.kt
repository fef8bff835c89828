/*
 * Product row of the detail list, holding level, product and sku names; its fixed type makes the
 * adapter create a ProductHolder for it.
 */
package com.qualador.opt.buyer.autobid.reportdetail.models

import com.qualador.opt.optpublic.inspectionreport.ProductDetailItem

class AutoBidReportDetailProductModel(
    val levelName: String,
    val productName: String,
    val skuName: String
) : ProductDetailItem {
    companion object {
        const val AUTO_BID_REPORT_DETAIL_PRODUCT_TYPE = 0x100
    }

    override val type: Int get() {
        return AUTO_BID_REPORT_DETAIL_PRODUCT_TYPE
    }
}
