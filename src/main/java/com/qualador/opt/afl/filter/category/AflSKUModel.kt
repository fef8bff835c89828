/*
 * SKU node whose mutable skus list can hold child SKUs, forming a tree.
 */
package com.qualador.opt.afl.filter.category

import androidx.annotation.Keep

@Keep
data class AflSKUModel(
    val skuPjtId: Int,
    val skuName: String = "",
    val skuCode: String? = null,
    var skus: MutableList<AflSKUModel>? = null
)
