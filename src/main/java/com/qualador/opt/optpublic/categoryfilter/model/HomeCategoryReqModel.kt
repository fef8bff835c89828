package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

/**
 * Request holding only gameRoundDocument, which defaults to 1101 when omitted.
 */
@Keep
data class HomeCategoryReqModel(
    val gameRoundDocument: Int? = 1101,
)
