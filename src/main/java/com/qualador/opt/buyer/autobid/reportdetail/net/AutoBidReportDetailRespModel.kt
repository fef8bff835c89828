/*
 * Holds the auto-bid report detail as a tree. The top level carries goods, price and status fields
 * and a list of inspection groups. Each group holds property values, and each value carries its
 * pictures. Every field above the picture level has a default, so instances can be built with
 * values missing.
 */
package com.qualador.opt.buyer.autobid.reportdetail.net

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class AutoBidReportDetailRespModel(
    val advisePrice: BigDecimal = BigDecimal(0),
    val adviseTip: String = "",
    val entrancePageType: Int = 0,
    val goodsCode: String = "",
    val goodsName: String = "",
    val levelName: String = "",
    val price: BigDecimal = BigDecimal(0),
    val productId: Int = 0,
    val productName: String = "",
    val listInspectionReportModel: List<InspectionReportModel> = emptyList(),
    val skuName: String = "",
    val status: Int = 0,
    val statusName: String = ""
) {
    @Keep
    data class InspectionReportModel(
        val pricePropertyId: Int = 0,
        val pricePropertyName: String = "",
        val pricePropertyValues: List<PricePropertyValue> = emptyList()
    ) {
        @Keep
        data class PricePropertyValue(
            val pricePropertyValue: String = "",
            val prictureLinks: List<Picture> = emptyList(),
            val propertyValueId: Int = 0,
            val showTipType: Int = 0
        ) {
            /**
             * Unlike the enclosing classes, Picture has no defaults, so both strings must be
             * supplied when it is built.
             */
            @Keep
            data class Picture(val prictureLinks: String, val reportNo: String)
        }
    }
}
