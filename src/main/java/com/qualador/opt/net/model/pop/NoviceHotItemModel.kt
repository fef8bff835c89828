/*
 * Nullable name fields plus required integer minimum and maximum sales prices, with no defaults.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class NoviceHotItemModel(
    val levelName: String?,
    val mainTitle: String?,
    val skuName: String?,
    val finenessName: String?,
    val minSalesPrice: Int,
    val maxSalesPrice: Int
)
