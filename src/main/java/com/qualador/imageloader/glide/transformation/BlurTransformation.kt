/*
 * Draws the source into a pooled ARGB_8888 bitmap shrunk by the sampling factor and reads its
 * pixels into an array. It runs three rounds of horizontal and then vertical box blur through a
 * second array and writes the result back into that small bitmap. Equality, hash and disk key are
 * built from radius and sampling, so blurs with different settings are cached apart.
 */
package com.qualador.imageloader.glide.transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs the image: it is scaled down by [sampling], box-blurred three times with [radius] pixels
 * (close to a gaussian blur) and scaled back up when drawn. [context] is kept for API
 * compatibility; the blur runs in plain Kotlin.
 */
class BlurTransformation(
    @Suppress("unused") private val context: Context,
    private val radius: Int = 25,
    private val sampling: Int = 1
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Sizes are integer-divided and kept at least 1, so a 101x50 source with sampling 4 gives
        // a 25x12 bitmap and a tiny source never yields a zero size.
        val sample = sampling.coerceAtLeast(1)
        val width = (toTransform.width / sample).coerceAtLeast(1)
        val height = (toTransform.height / sample).coerceAtLeast(1)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            // Scaling the canvas draws the whole source into the smaller bitmap, and the filter
            // flag smooths the downscale.
            scale(1f / sample, 1f / sample)
            drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        }
        // The radius is clamped to 1..25, so 0 still blurs with a 3-pixel window and 40 acts like
        // 25.
        val r = radius.coerceIn(1, 25)
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(pixels.size)
        // Each round blurs rows from pixels into buffer and then columns from buffer back into
        // pixels, so the result ends in pixels, the array written back.
        repeat(3) {
            boxBlur(pixels, buffer, width, height, r, horizontal = true)
            boxBlur(buffer, pixels, width, height, r, horizontal = false)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /** One box-blur pass over rows or columns with a running sum per channel. */
    private fun boxBlur(src: IntArray, dst: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val window = 2 * r + 1
        for (line in 0 until lines) {
            // Positions past either end are clamped, so edge pixels repeat to fill the window.
            fun index(i: Int): Int {
                val p = i.coerceIn(0, length - 1)
                return if (horizontal) line * width + p else p * width + line
            }
            var a = 0; var red = 0; var g = 0; var b = 0
            // Primes the sums for position 0: with r = 2 it adds p0, p0, p0, p1, p2.
            for (i in -r..r) {
                val c = src[index(i)]
                // ushr takes alpha without sign extension; each channel keeps its own sum.
                a += c ushr 24; red += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF
            }
            for (i in 0 until length) {
                // Writes the truncated average for position i, then slides the window one step by
                // dropping i - r and adding i + r + 1.
                dst[index(i)] = ((a / window) shl 24) or ((red / window) shl 16) or ((g / window) shl 8) or (b / window)
                val out = src[index(i - r)]
                val incoming = src[index(i + r + 1)]
                a += (incoming ushr 24) - (out ushr 24)
                red += ((incoming shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                g += ((incoming shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                b += (incoming and 0xFF) - (out and 0xFF)
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode(): Int = ID.hashCode() + radius * 1000 + sampling * 10

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius$sampling".toByteArray(CHARSET))
    }

    private companion object {
        const val ID = "com.qualador.imageloader.glide.transformation.BlurTransformation.1"
    }
}
