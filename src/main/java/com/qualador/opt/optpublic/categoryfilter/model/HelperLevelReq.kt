package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class HelperLevelReq(
    val categoryId: Int,
)
