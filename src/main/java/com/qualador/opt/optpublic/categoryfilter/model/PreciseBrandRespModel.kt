/*
 * Describes a brand by id and name; only isRecommend can change after construction.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class PreciseBrandRespModel(
    val id: Int = 0,
    val name: String = "",
    var isRecommend: Boolean = false
)
