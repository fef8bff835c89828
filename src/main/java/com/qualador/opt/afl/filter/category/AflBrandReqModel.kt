/*
 * Three nullable fields; @Keep stops shrinking from renaming or removing them.
 */
package com.qualador.opt.afl.filter.category

import androidx.annotation.Keep

@Keep
data class AflBrandReqModel(
    val documentNo: String? = "",
    val subCategoryId: Int? = null,
    val topCategoryId: Int? = null
)
