/*
 * Pairs a numeric code with a name; code defaults to -1.
 */
package com.qualador.opt.optpublic.home.studycenter.model

import androidx.annotation.Keep

@Keep
data class Tag(
    val code: Int = -1,
    val name: String? = ""
)
