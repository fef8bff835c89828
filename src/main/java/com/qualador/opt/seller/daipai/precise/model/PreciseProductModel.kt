/*
 * Holds one product's id, brand, category and name, with optional labels.
 */
package com.qualador.opt.seller.daipai.precise.model

import androidx.annotation.Keep

@Keep
data class PreciseProductModel(
    val id: Int,
    val brandId: Int,
    val brandName: String,
    val categoryId: Int,
    val name: String,
    val labels: List<String>? = null,
)
