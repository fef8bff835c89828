/*
 * Optional tip title and content, plus a click flag that defaults to false.
 */
package com.qualador.opt.udesk.model.delegate

import androidx.annotation.Keep

@Keep
data class ProductItemBottomTip(
    val title: String? = null,
    val content: String? = null,
    val canClick: Boolean = false
)
