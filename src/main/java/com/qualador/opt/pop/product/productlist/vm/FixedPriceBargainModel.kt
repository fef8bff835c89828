/*
 * Holds one fixed-price bargain entry with its price, view count, status and nested product
 * details; it implements FixedPriceModel so it fits into FixedPriceView lists.
 */
package com.qualador.opt.pop.product.productlist.vm

import androidx.annotation.Keep

@Keep
data class FixedPriceBargainModel(
    val executionPrice: Int = 0,
    val pageView: Int = 0,
    val productInfo: ProductInfo? = null,
    val status: Int = 0,
    val statusDesc: String? = null
) : FixedPriceModel {
    @Keep
    data class ProductInfo(
        val businessType: Int = 0,
        val levelName: String = "",
        val pictureUrl: String = "",
        val productName: String = "",
        val productNo: String = "",
        val skuName: String = ""
    )
}
