/*
 * Brand with an optional id and a required non-null name.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class BuyerOrderProductBrand(
    val id: Int? = null,
    val name: String
)
