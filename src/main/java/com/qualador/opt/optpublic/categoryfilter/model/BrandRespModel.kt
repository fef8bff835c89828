/*
 * Brand entry with defaults, where isRecommend is the only mutable field.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class BrandRespModel(
        val name: String = "",
        val id: Int = 0,
        var isRecommend: Boolean = false
)
