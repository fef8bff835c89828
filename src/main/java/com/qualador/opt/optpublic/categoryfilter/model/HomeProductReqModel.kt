/*
 * Home product request whose fields are all nullable; gameRoundDocument defaults to 1101.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class HomeProductReqModel(
         val gameRoundDocument: Int? = 1101,
         val categoryId: Int? = null,
         val brandId: Int? = null)
