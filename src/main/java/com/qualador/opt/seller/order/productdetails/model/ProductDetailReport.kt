/*
 * Detail row of type 2 that wraps the seller inspection response model.
 */
package com.qualador.opt.seller.order.productdetails.model

import androidx.annotation.Keep

@Keep
data class ProductDetailReport(
    val productItem: SellerProductDetailRspModel,
    override val type: Int = 2
) : IProductDetailItem
