/*
 * Describes a product by id and name, with an optional mutable list of tags.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class PreciseProductRespModel(
    val id: Int = 0,
    val name: String = "",
    val productTags: MutableList<PreciseTagRespModel>? = null
)
