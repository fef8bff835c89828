/*
 * Brand entry whose id defaults to 0 and name to an empty string.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class OrderBrandRespModel(
        val brandId: Int = 0,
        val brandName: String = ""
)
