/*
 * Holds a category id and name, with a sort order that defaults to 0.
 */
package com.qualador.opt.seller.daipai.precise.model

import androidx.annotation.Keep

@Keep
data class PreciseCategoryModel(
    val id: Int,
    val name: String,
    val orderSort: Int = 0
)
