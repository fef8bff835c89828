/*
 * Plain product summary whose integer ids default to -1 and whose labels stay null until set.
 */
package com.qualador.opt.matches.publish.model

import androidx.annotation.Keep

@Keep
data class ProductCommonModel(
    val categoryId: Int = -1,
    val brandId: Int = -1,
    val productId: Int = -1,
    val productName: String = "",
    val labels: List<String>? = null
)
