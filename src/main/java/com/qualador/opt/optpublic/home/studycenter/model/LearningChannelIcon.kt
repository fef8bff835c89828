/*
 * Describes one learning channel entry. Every field except iconDimension is nullable, and
 * iconDimension defaults to Ratio.LANDSCAPE's code.
 */
package com.qualador.opt.optpublic.home.studycenter.model

import androidx.annotation.Keep

@Keep
class LearningChannelIcon(
    val iconUrl: String? = "",
    val id: Int? = 0,
    val name: String? = "",
    val sort: Int? = 0,
    val type: Int? = 0,
    val url: String? = "",
    val iconDimension: Int = Ratio.LANDSCAPE.type
)
