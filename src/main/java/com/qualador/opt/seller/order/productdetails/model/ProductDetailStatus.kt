/*
 * Detail row of type 4 that wraps a ProductItem, the same type the info row holds.
 */
package com.qualador.opt.seller.order.productdetails.model

import androidx.annotation.Keep
import com.qualador.opt.net.model.supplyorder.ProductItem

@Keep
data class ProductDetailStatus(
    val productItem: ProductItem,
    override val type: Int = 4
) : IProductDetailItem
