/*
 * Groups products under a series code and name; the product list may be null.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class PreciseGroupRespModel(
    val seriesCode: String = "",
    val seriesName: String = "",
    val productSeriesList: MutableList<PreciseProductRespModel>? = null
)
