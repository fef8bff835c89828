package com.qualador.framelibrary.aider.image

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.qualador.imageloader.glide.transformation.RoundedCornersTransformation

/**
 * Rounds all corners of the image with [radius] pixels.
 */
class GlideRoundTransform(context: Context, radius: Int) :
    Transformation<Bitmap> by RoundedCornersTransformation(radius, 0)
