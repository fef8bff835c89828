/*
 * Immutable pair of an optional picture URL and report number.
 */
package com.qualador.luban.component.qualityreport

import androidx.annotation.Keep

@Keep
data class PictureLink(
    val url: String? = null,
    val reportNo: String? = null
)
