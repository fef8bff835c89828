/*
 * Builds image URLs by appending a file name to one fixed base path; ALL_IMAGE_URL holds two of
 * them.
 */
package com.qualador.opt.optpublic.utils

object BigPictureTool {

    val ALL_IMAGE_URL = hashSetOf(
        getBigPictureUrl("evidence_icon_record_bg.webp"),
        getBigPictureUrl("public_icon_about_logo.webp")
    )

    fun getBigPictureUrl(imageName: String): String {
        return "https://res.example/opt/apps/pjt-res/" + imageName
    }


}
