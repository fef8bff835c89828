/*
 * Single nullable documentNo field, defaulting to an empty string.
 */
package com.qualador.opt.afl.filter.category

import androidx.annotation.Keep

@Keep
data class AflCategoryReqModel(
    val documentNo: String? = "",
)
