/*
 * Goods entry for order confirmation; only saleGoodsNo must be passed, and every other field
 * defaults to null.
 */
package com.qualador.opt.buyer.confirm

import androidx.annotation.Keep

@Keep
data class ConfirmGoods(
    val saleGoodsNo: String?,
    val goodsNo: String? = null,
    val price: Number? = null,
    val saleReportNo: String? = null,
    val activityPrice: Number? = null
)
