/*
 * Immutable product record holding code, name, description, starting price, stock counts and
 * attachments.
 */
package com.qualador.opt.afl.model

import androidx.annotation.Keep

@Keep
data class ProductDetail(
    val phtInventoryGoodsCode: String,
    val name: String,
    val goodsDetail: String,
    val startingPrice: Double,
    val stock: Int,
    val stockKeepingUnit: Int,
    val attachments: List<Attachment>
)
