/*
 * Paints the source through a clamped BitmapShader, so it stays at its original position, and
 * fills a rounded path inset by the margin. Only the area inside the path is painted into the
 * pooled ARGB_8888 bitmap. The companion's four sets decide which corners get the radius, and
 * equality, hash and disk key include radius, margin and corner type.
 */
package com.qualador.imageloader.glide.transformation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.qualador.imageloader.core.ImageOptions
import java.security.MessageDigest

/**
 * Rounds the corners chosen by [cornerType] with [radius] pixels, inset by [margin] pixels.
 */
class RoundedCornersTransformation(
    private val radius: Int,
    private val margin: Int,
    private val cornerType: ImageOptions.CornerType = ImageOptions.CornerType.ALL
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Marks the bitmap as having alpha so the unpainted margin and corner areas can be
        // transparent.
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val r = radius.toFloat()
        // A corner takes the radius only if the corner type is in its set: TOP rounds tl and tr
        // and leaves br and bl square.
        val tl = if (cornerType in TOP_LEFT) r else 0f
        val tr = if (cornerType in TOP_RIGHT) r else 0f
        val br = if (cornerType in BOTTOM_RIGHT) r else 0f
        val bl = if (cornerType in BOTTOM_LEFT) r else 0f
        // The margin crops the image edges rather than shrinking it, because the shader is not
        // offset: margin 8 on a 100-wide image keeps columns 8..92.
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        val path = Path().apply {
            // The radii array holds x and y pairs in the order top-left, top-right, bottom-right,
            // bottom-left.
            addRoundRect(rect, floatArrayOf(tl, tl, tr, tr, br, br, bl, bl), Path.Direction.CW)
        }
        Canvas(result).drawPath(path, paint)
        return result
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersTransformation && other.radius == radius && other.margin == margin &&
            other.cornerType == cornerType

    override fun hashCode(): Int = ID.hashCode() + radius * 10000 + margin * 1000 + cornerType.ordinal * 10

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius$margin$cornerType".toByteArray(CHARSET))
    }

    private companion object {
        const val ID = "com.qualador.imageloader.glide.transformation.RoundedCornersTransformation.1"
        /**
         * Each set lists the corner types that round that corner; ALL is in all four.
         */
        val TOP_LEFT = setOf(ImageOptions.CornerType.ALL, ImageOptions.CornerType.TOP_LEFT, ImageOptions.CornerType.TOP, ImageOptions.CornerType.LEFT)
        val TOP_RIGHT = setOf(ImageOptions.CornerType.ALL, ImageOptions.CornerType.TOP_RIGHT, ImageOptions.CornerType.TOP, ImageOptions.CornerType.RIGHT)
        val BOTTOM_RIGHT = setOf(ImageOptions.CornerType.ALL, ImageOptions.CornerType.BOTTOM_RIGHT, ImageOptions.CornerType.BOTTOM, ImageOptions.CornerType.RIGHT)
        val BOTTOM_LEFT = setOf(ImageOptions.CornerType.ALL, ImageOptions.CornerType.BOTTOM_LEFT, ImageOptions.CornerType.BOTTOM, ImageOptions.CornerType.LEFT)
    }
}
