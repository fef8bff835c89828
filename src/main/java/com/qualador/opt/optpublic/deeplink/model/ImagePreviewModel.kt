/*
 * Holds images and a position for a preview. Every field has a default, so it can be built with no
 * arguments.
 */
package com.qualador.opt.optpublic.deeplink.model

data class ImagePreviewModel(
    val imageList: MutableList<ImageModel> = mutableListOf(),
    val position: Int = 0,
) {
    data class ImageModel(
        val url: String = "",
        val title: String = "",
        val description: String = "",
    )
}
