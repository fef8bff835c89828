package com.qualador.framelibrary.aider.image

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * Crops the image to a circle.
 */
class GlideCircleTransform(context: Context) :
    Transformation<Bitmap> by CircleCrop()
