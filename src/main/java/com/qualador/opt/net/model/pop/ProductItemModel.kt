/*
 * Describes one product's titles, level, quality, sale number, prices and sold count; quantity is
 * the only var, so it can change without copy().
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class ProductItemModel(
    val levelName: String?,
    val mainTitle: String?,
    val viceTitle: String?,
    val qualityName: String?,
    val saleGoodsNo: String?,
    val discountAfterStartPrice: Int,
    var quantity: Int, // 可修改这个参数
    val novicePriceType: Int = 0,
    val retailReferencePrice: Number? = 0,
    val soldCount: String? = null
)
