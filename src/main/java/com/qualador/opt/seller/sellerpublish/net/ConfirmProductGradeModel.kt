/*
 * Holds the product and inspection report data shown when confirming a grade. Its report list
 * mixes section headers and property rows through InspectionReportData, and each entry reports its
 * own item type so a list adapter can pick a layout.
 */
package com.qualador.opt.seller.sellerpublish.net

import androidx.annotation.Keep

@Keep
data class ConfirmProductGradeModel(
    // 商品信息
    var productModel: ProductModel = ProductModel(),
    var inspectionReportList: List<InspectionReportData> = mutableListOf(),
    var canSetPriceBySelf: Boolean = false
) {

    /**
     * Every field has a default, so an empty instance can be built: the reference prices default
     * to null, p11Price to 0, and platformReferencePrice, priceSourceType and maxTicketAddAmount
     * to -1.
     */
    @Keep
    data class ProductModel(
        var productId: Int = 0,
        var skuId: Int = 0,
        var levelId: Int = 0,
        var level: String = "",
        var productName: String = "",
        var productSku: String = "",
        var referencePrice: Number? = null,
        var referencePrice2: Number? = null,
        val p11Price: Number? = 0,
        var categoryId: Int = 0,
        var categoryName: String = "",
        var itemCode: String = "",
        var qualityProblem: Boolean = false,
        val platformReferencePrice: Int = -1,
        val priceSourceType:Int = -1,
        val maxTicketAddAmount: Double = -1.0,
        val canHighPriceSale: Boolean = false
    )

    @Keep
    data class InspectionReportType(
        var caseStepType: Int
    ): InspectionReportData {
        override fun getItemType(): Int = InspectionReportData.ITEM_TYPE_REPORT

        val typeName: String
            get() = when(caseStepType) {
                1 -> "物品信息"
                2 -> "成色情况"
                else -> "功能情况"
            }
    }

    /**
     * 报告内容item
     */
    @Keep
    data class InspectionReportItem(
        // 属性名
        var propertyName: String = "",
        // 属性值
        var propertyValue: String = "",
        // 是否显示「不一致」：0-否，1-是
        var status: Int = 0
    ): InspectionReportData {
        override fun getItemType(): Int = InspectionReportData.ITEM_TYPE_REPORT_ITEM
    }
}
