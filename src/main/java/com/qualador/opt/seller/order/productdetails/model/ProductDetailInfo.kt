/*
 * Detail row of type 1 that holds the ProductItem and optional stable sale records. @Keep
 * preserves it through code shrinking.
 */
package com.qualador.opt.seller.order.productdetails.model

import androidx.annotation.Keep
import com.qualador.opt.net.model.supplyapi.StableSaleRecord
import com.qualador.opt.net.model.supplyorder.ProductItem

@Keep
data class ProductDetailInfo(
    val productItem: ProductItem,//商品信息
    val stableRecords: List<StableSaleRecord>? = null,
    override val type: Int = 1
) : IProductDetailItem
