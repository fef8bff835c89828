/*
 * Parcelable payload for the photo viewer: a list of images, each with a url and optional title
 * and description, plus the starting page index.
 */
package com.qualador.framelibrary.view.photopage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImagePreviewModel(val imageList: List<ImageModel> = ArrayList(), val position: Int = 0) : Parcelable {

    @Parcelize
    data class ImageModel(val url: String = "", val title: String = "", val description: String = "") : Parcelable
}
