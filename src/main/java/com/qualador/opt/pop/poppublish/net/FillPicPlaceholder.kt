/*
 * Describes one picture slot by id, with its location key, text, business tags, current picture
 * and sample picture.
 */
package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep

@Keep
data class FillPicPlaceholder(
    val photoDescId: Int,
    val locationKey: String?,
    val desc: String?,
    val name: String?,
    val photoBusinessTags: List<Int>?,
    val picture: String?,
    val samplePicture: String?
)
