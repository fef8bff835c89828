/*
 * Holds one cart item flagged invalid, with mostly nullable product, SKU and tag fields plus
 * price, quantity and a mutable selectQuantity, and joins the ShoppCarData row list.
 */
package com.qualador.opt.buyer.shoppingcar.model

import androidx.annotation.Keep

@Keep
data class SCProductInvalid constructor(
    val skuId: Int? = null,
    val skuName: String? = null,
    val levelId: Int? = null,
    val levelName: String? = null,
    val productId: Int? = null,
    val productName: String? = null,
    val platformItemNo: String? = null,
    val goodsCode: String? = null,
    val goodsNo: String? = null,
    val saleGoodsNo: String? = null,
    val itemClusterNo: String? = null,
    val imgUrl: String? = null,
    val price: Double = 0.0,
    val quantity: Int = 0,
    val isCuspProduct: Int? = null,
    val tags: List<SCTags>? = null,
    val isInvalid: Int? = null,
    val invalidExplain: String? = null,
    var selectQuantity: Int = 0
) : ShoppCarData {

    /**
     * Declared outside the constructor, so the generated equals ignores it; always 1.
     */
    override val type: Int = ShoppCarDataTypeEnum.PRODUCT_INVALID.type
}
