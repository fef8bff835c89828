/*
 * Lets Glide's circleCrop produce the round bitmap for the target size, then strokes a ring
 * straight onto that same bitmap. A width of zero or less returns the crop untouched. Equality,
 * hash and disk key cover both width and colour.
 */
package com.qualador.imageloader.glide.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Centre-crops to a circle and draws a [borderWidth] pixel ring of [borderColor] on its edge.
 */
class CircleWithBorderTransformation(
    private val borderWidth: Int,
    private val borderColor: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        if (borderWidth <= 0) return circle
        // The shorter side is used so the ring fits a bitmap that is not square.
        val size = minOf(circle.width, circle.height)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth.toFloat()
            color = borderColor
        }
        // The radius is reduced by half the stroke so the ring's outer edge meets the circle's
        // edge: size 100 and width 10 give radius 45, painting from 40 to 50 out of the centre.
        Canvas(circle).drawCircle(circle.width / 2f, circle.height / 2f, (size - borderWidth) / 2f, paint)
        return circle
    }

    override fun equals(other: Any?): Boolean =
        other is CircleWithBorderTransformation && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode(): Int = ID.hashCode() + borderWidth * 100 + borderColor

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$borderWidth$borderColor".toByteArray(CHARSET))
    }

    private companion object {
        const val ID = "com.qualador.imageloader.glide.transformation.CircleWithBorderTransformation.1"
    }
}
