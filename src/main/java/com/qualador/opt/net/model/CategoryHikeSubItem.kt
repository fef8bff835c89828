/*
 * Describes one sub-filter of a category by id and nullable name.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class CategoryHikeSubItem(
    val filterId: Int = 0,
    val filterName: String? = null
)
