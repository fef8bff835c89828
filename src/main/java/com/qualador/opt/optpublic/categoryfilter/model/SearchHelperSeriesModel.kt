/*
 * Holds a series code, name, remark and a nullable list of product models.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class SearchHelperSeriesModel(
    val seriesCode: String? = null,
    val name: String? = null,
    val remark: String? = null,
    val modelsList: List<SearchHelperProductModel>? = null
)
