/*
 * Describes a tag by name, code and icon URL, each of which may be null.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class PreciseTagRespModel(
    val tagName: String? = null,
    val tagCode: String? = null,
    val iconUrl: String? = null
)
