/*
 * Holds a brand id, name and recommended flag, with the id defaulting to -1.
 */
package com.qualador.opt.matches.publish.model

import androidx.annotation.Keep

@Keep
data class BrandCommonModel(val brandId: Int = -1, val brandName: String = "", val isRecommend: Boolean = false)
