package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

/**
 * Request with an optional category id; gameRoundDocument defaults to 1101.
 */
@Keep
data class HomeBrandReqModel(
    val gameRoundDocument: Int? = 1101,
    val categoryId: Int? = null,
)
