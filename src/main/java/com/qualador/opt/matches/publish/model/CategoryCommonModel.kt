/*
 * Holds a category id and name, with -1 and empty defaults.
 */
package com.qualador.opt.matches.publish.model

import androidx.annotation.Keep

@Keep
data class CategoryCommonModel(val categoryId: Int = -1, val categoryName: String = "")
