/*
 * Two bitmap helpers: one compresses a bitmap into a file at a given path, and the other picks a
 * power-of-two downsampling factor from decoded bounds and a target size.
 */
package com.qualador.opt.imeiscanner.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils

import com.qualador.framelibrary.utils.LogUtils

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {
    /**
     * Returns the file once the compressed bytes are flushed, or null for an empty path or an
     * IOException, which is logged; the stream is closed in finally on both paths.
     */
    fun bitmap2file(bitmap: Bitmap, filePath: String, bitmapCompressFormat: Bitmap.CompressFormat, quality: Int): File? {
        var bufferedOutputStream: BufferedOutputStream? = null
        if (TextUtils.isEmpty(filePath))
            return null
        try {
            val imageFile = File(filePath)
            bufferedOutputStream = BufferedOutputStream(FileOutputStream(imageFile))
            bitmap.compress(bitmapCompressFormat, quality, bufferedOutputStream)
            bufferedOutputStream!!.flush()
            return imageFile
        } catch (e: IOException) {
            LogUtils.e(e.message)
        } finally {
            bufferedOutputStream?.close()
        }
        return null
    }


    /**
     * 计算缩放比
     * @param options BitmapFactory.Options
     * *
     * @param reqWidth int
     * *
     * @param reqHeight int
     * *
     * @return int
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // The loop doubles while both halved sides stay at or above the target. For 4000×3000
            // down to 1000×750, the halves 2000 and 1500 pass at 1 and 2 but fail at 4 (1500/4 =
            // 375 < 750), so the result is 4.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
}
