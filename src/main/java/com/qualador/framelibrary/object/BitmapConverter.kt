/*
 * Decodes image files from a path into bitmaps that are smaller in pixel size or JPEG quality, and
 * writes bitmaps back to disk as JPEG files. Each method stands alone, takes a file path and
 * shares no state with the others.
 */
package com.qualador.framelibrary.`object`

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapConverter {


    fun bitmapCompressV2(picPath: String): Bitmap? {

        val options = BitmapFactory.Options()
        // With this flag set, the first decode only fills options with the image dimensions and
        // allocates no pixel memory.
        options.inJustDecodeBounds = true

        if (File(picPath).exists()) {
            BitmapFactory.decodeFile(picPath, options)
            options.inJustDecodeBounds = false
            // A sample size of 4 makes the decoder keep one pixel in four along each axis, so a
            // 4000x3000 image decodes to 1000x750, about a sixteenth of the memory.
            options.inSampleSize = 4 //1/4

            return BitmapFactory.decodeFile(picPath, options)
        }

        // Null is returned when no file exists at the path.
        return null
    }


    @Throws(IOException::class)
    fun bitmapToFile(bitmap: Bitmap, picPath: String): File {
        val file = File(picPath)
        val bos = BufferedOutputStream(FileOutputStream(file))
        try {
            // Quality 100 writes the largest, least lossy JPEG; the finally block flushes and
            // closes the stream whether or not compress succeeds.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        } catch (ignored: IOException) {

        } finally {
            bos.flush()
            bos.close()
        }
        return file
    }

    /**
     * 通过压缩质量，压缩bitmap
     * 写小了图片质量差，写大了图片没变小，
     */
    fun compressByQuality(picPath: String, quality: Int): Bitmap {
        val bitmap = BitmapFactory.decodeFile(picPath)
        val baos = ByteArrayOutputStream()
        // A lower quality shrinks the encoded bytes, but decoding them gives back a bitmap of the
        // same width and height.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)//质量压缩方法，把压缩后的数据存放到baos中
        val bytes = baos.toByteArray()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)//把压缩后的数据生成图片
    }

}
