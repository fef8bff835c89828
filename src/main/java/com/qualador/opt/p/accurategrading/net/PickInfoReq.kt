/*
 * Body for both SKU check calls: a product id plus chosen property value ids, empty by default.
 */
package com.qualador.opt.p.accurategrading.net

import androidx.annotation.Keep

@Keep
data class PickInfoReq(
    val productId: Int,
    val skuPpvIds: List<Int> = emptyList()
)
