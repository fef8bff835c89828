/*
 * Brand name and id, plus a mutable isRecommend flag defaulting false.
 */
package com.qualador.opt.afl.filter.category

import androidx.annotation.Keep

@Keep
data class AflBrandRespModel(
    val name: String = "",
    val id: Int = 0,
    var isRecommend: Boolean = false
)
