/*
 * Parcelable launch arguments for image cropping; the aspect ratio defaults to square.
 */
package com.qualador.opt.optpublic.tools.imagecrop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageCropExtra(
        val imagePath: String,
        val aspectX: Int = 1,
        val aspectY: Int = 1
) : Parcelable
