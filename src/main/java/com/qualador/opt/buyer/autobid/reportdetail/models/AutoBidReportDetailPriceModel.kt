/*
 * Price row of the detail list, holding a status with its colour, the goods code, a styled price
 * and an optional tip and suggested price that the adapter shows only when both are non-empty.
 */
package com.qualador.opt.buyer.autobid.reportdetail.models

import android.text.SpannableString
import com.qualador.opt.optpublic.inspectionreport.ProductDetailItem

class AutoBidReportDetailPriceModel(
    val status: Int,
    val statusName: String,
    val statusNameColor: Int,
    val goodsCode: String,
    val price: SpannableString,
    val suggestTip: String,
    val suggestPrice: SpannableString
) : ProductDetailItem {
    companion object {
        const val AUTO_BID_REPORT_DETAIL_PRICE_TYPE = 0x99
    }

    override val type: Int get() {
        return AUTO_BID_REPORT_DETAIL_PRICE_TYPE
    }
}
