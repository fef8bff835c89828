/*
 * Holds one goods line of an order detail as an immutable value; every field defaults to empty or
 * zero, so partial data still builds.
 */
package com.qualador.opt.buyer.orderdetail.models

import androidx.annotation.Keep

@Keep
data class GoodsItem(
    val goodsNo: String = "",
    val goodsVersion: String = "",
    val levelName: String = "",
    val mainImageUrl: String = "",
    val mainTitle: String = "",
    val orderNo: String = "",
    val recyclerOrderNo: String = "",
    val saleAmount: Int = 0,
    val salePrice: Double = 0.0,
    val saleQuantity: Int = 0,
    val viceTitle: String = "",
    val saleUnit: String = ""
)
