/*
 * Holds a series code, a name and an optional product model list; the strings default to empty.
 */
package com.qualador.opt.afl.filter.category

import androidx.annotation.Keep

@Keep
data class AflGroupRespModel(
    val seriesCode: String = "",
    val name: String = "",
    val modelsList :List<AflProductModel>? = null
) {
}
