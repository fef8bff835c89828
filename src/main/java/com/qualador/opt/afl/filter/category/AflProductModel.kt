/*
 * Product record holding a name and integer id, both with defaults.
 */
package com.qualador.opt.afl.filter.category

import androidx.annotation.Keep

@Keep
data class AflProductModel(
    val name: String = "",
    val id: Int = 0
)
