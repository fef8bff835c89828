/*
 * Shrinks a photo in two stages and saves a JPEG copy under the cache directory's compress folder.
 * compressToFile reads only the bounds first, doubles a sample size for a coarse decode, then uses
 * one matrix to scale into the 720 x 960 box and apply the EXIF rotation, and writes at quality
 * 80. getDefault hands out one shared instance built on the application context.
 */
package com.qualador.framelibrary.utils.compresshelper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

/**
 * Scales a photo down to fit [maxWidth] x [maxHeight], applies its EXIF rotation and writes it as
 * a JPEG into the app cache directory.
 */
class CompressHelper private constructor(private val context: Context) {

    private val maxWidth = 720f
    private val maxHeight = 960f
    private val quality = 80

    /** The compressed copy, or null when [file] cannot be decoded. */
    fun compressToFile(file: File): File? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return null

        var sample = 1
        // The sample doubles while half the next step still reaches the box. For 4000 x 3000, 2000
        // and 1000 both reach 720, but 500 and 375 do not, so sample = 4 and the decode is about
        // 1000 x 750.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2
        }
        val decoded = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply {
            inSampleSize = sample
        }) ?: return null

        val rotation = readRotation(file)
        val swap = rotation % 180 != 0
        // The sides are swapped for 90 and 270 degrees so the box applies to the upright image,
        // and 1f prevents upscaling. For 1000 x 750 unrotated this gives min(1, 0.72, 1.28) =
        // 0.72, which is 720 x 540.
        val scale = minOf(
            1f,
            maxWidth / (if (swap) decoded.height else decoded.width),
            maxHeight / (if (swap) decoded.width else decoded.height)
        )
        val matrix = Matrix().apply {
            postScale(scale, scale)
            postRotate(rotation.toFloat())
        }
        val result = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)

        val dir = File(context.cacheDir, "compress").apply { mkdirs() }
        val out = File(dir, "${System.currentTimeMillis()}_${file.nameWithoutExtension}.jpg")
        FileOutputStream(out).use { result.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        // createBitmap can return the source itself, so decoded is recycled separately only when a
        // distinct copy was made.
        if (result !== decoded) decoded.recycle()
        result.recycle()
        return out
    }

    /**
     * Mirrored and transposed orientations, and any error while reading, give 0.
     */
    private fun readRotation(file: File): Int = try {
        when (ExifInterface(file.absolutePath).getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
        )) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: Exception) {
        0
    }

    companion object {
        @Volatile
        private var instance: CompressHelper? = null

        @JvmStatic
        fun getDefault(context: Context): CompressHelper =
            instance ?: synchronized(this) {
                instance ?: CompressHelper(context.applicationContext).also { instance = it }
            }
    }
}
