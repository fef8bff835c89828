/*
 * Same fields as PictureLink; PriceProperty's pictureLinks list holds this type.
 */
package com.qualador.luban.component.qualityreport

import androidx.annotation.Keep

@Keep
data class PictureLinkV2(
    val url: String? = null,
    val reportNo: String? = null
)
