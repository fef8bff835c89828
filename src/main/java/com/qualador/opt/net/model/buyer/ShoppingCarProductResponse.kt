/*
 * Models one shopping-cart product entry, with a nested list of tag objects; every field is
 * nullable and defaults to null, so readers must handle absent values, and yes/no flags such as
 * invalidity are plain nullable Ints rather than Booleans.
 */
package com.qualador.opt.net.model.buyer

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class and its field names.
 */
@Keep
data class ShoppingCarProductResponse(
    val skuId: Int? = null,
    val skuName: String? = null,
    val levelId: Int? = null,
    val levelName: String? = null,
    val productId: Int? = null,
    val productName: String? = null,
    val platformItemNo: String? = null, // 平台条码
    val goodsCode: String? = null,
    val goodsNo: String? = null,
    val saleGoodsNo: String? = null,
    val itemClusterNo: String? = null, // 平台货号
    val imgUrl: String? = null,
    val price: Double? = null,
    val quantity: Int? = null, // 该等级库存
    val isCuspProduct: Int? = null, // 是否定制机
    val tags: List<ShoppingCarTagsResponse>? = null,
    val isInvalid: Int? = null, // 是否失效
    val invalidExplain: String? = null, // 失效说明
    val selectQuantity: Int? = null, // 选购数量
)
