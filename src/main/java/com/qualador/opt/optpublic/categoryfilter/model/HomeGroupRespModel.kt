/*
 * Response group holding a series code, a name and a nullable list of products.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class HomeGroupRespModel (
        val seriesCode : String = "",
        val name : String = "",
        val modelsList : List<ProductRespModel>? = null
)
