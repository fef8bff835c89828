/*
 * One goods row of a buyer order, holding name, unit price, quantity and image, tagged with the
 * list's center view type.
 */
package com.qualador.opt.buyer.orderlist

import androidx.annotation.Keep

@Keep
data class AflOrderRespItemCenter(
    val goodsName: String,//商品名称
    val quantityUnit: Int,//单位
    val unitPrice: Double,//单价
    val quantity: Int,//采购量
    val attachmentUrl: String,//商品图片地址
    val code: String,//商品Code
    val quotationDocumentCode: String?,//合同ID
    val type: Int,//商品类型
    val goodsCode: String,//商品ID
) : AflBuyerOrderListItem {
    /**
     * Set per class and not per value, so every instance reports the same view type whatever its
     * data.
     */
    override val typeView = BuyerOrderListTypeEnum.AFL_STATISTICS_BUYER_CENTER.type
    override var isLastOne: Boolean = false
}
