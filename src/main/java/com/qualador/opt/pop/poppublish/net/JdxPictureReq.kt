/*
 * Immutable pair of an image URL and a location key.
 */
package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep

@Keep
data class JdxPictureReq(
    val imageUrl: String,
    val locationKey: String
)
