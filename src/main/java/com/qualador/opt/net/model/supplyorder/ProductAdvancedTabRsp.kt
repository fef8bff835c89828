/*
 * Groups advanced option items under a titled, keyed tab; type defaults to -1.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep
import kotlin.collections.emptyList

@Keep
data class ProductAdvancedTabRsp(
    val title: String = "",
    val key: String = "",
    val type: Int = -1,
    val dataList: List<ProductAdvancedItemRsp> = emptyList()
)
