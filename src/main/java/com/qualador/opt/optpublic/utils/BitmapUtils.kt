/*
 * Turns text into QR code bitmaps, draws views into bitmaps, decodes image files at reduced size,
 * and writes bitmaps to files or the photo gallery. QR generation trims the ZXing matrix with
 * deleteWhite before building pixels. Downsampled decoding reads the image bounds first and then
 * calls calculateInSampleSize. Saving to the gallery uses MediaStore from API 29; on older
 * versions it writes into the app's external DCIM/Camera folder, rewrites EXIF tags and asks the
 * media scanner to index the file.
 */
package com.qualador.opt.optpublic.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.exifinterface.media.ExifInterface
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.pjt.resource.extension.formatToDate
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap

object BitmapUtils {

    /**
     * Copies the set bits inside the matrix's enclosing rectangle into a new matrix whose origin
     * is the rectangle's top-left corner, which drops the empty border around the code.
     */
    fun deleteWhite(matrix: BitMatrix): BitMatrix {
        val rec = matrix.enclosingRectangle
        val resWidth = rec[2] + 1
        val resHeight = rec[3] + 1

        val resMatrix = BitMatrix(resWidth, resHeight)
        resMatrix.clear()
        for (i in 0 until resWidth) {
            for (j in 0 until resHeight) {
                if (matrix[i + rec[0], j + rec[1]])
                    // Kotlin's index assignment calls BitMatrix.set(i, j), so this sets the bit at
                    // column i, row j.
                    resMatrix[i] = j
            }
        }
        return resMatrix
    }

    /**
     * @param text 二维码内容
     * @param size 二维码图片大小
     */
    fun generateQrCode(text: String, size: Int): Bitmap? {
        val hints = HashMap<EncodeHintType, Any>()
        hints[EncodeHintType.CHARACTER_SET] = "utf-8"
        // With a zero margin and the later deleteWhite crop, the bitmap's size follows the cropped
        // matrix and can be smaller than the requested size.
        hints[EncodeHintType.MARGIN] = 0
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        try {
            val bitMatrix = QRCodeWriter().encode(text,
                BarcodeFormat.QR_CODE, size, size, hints)
            val matrix = deleteWhite(bitMatrix)
            val width = matrix.width
            val height = matrix.height
            val pixels = IntArray(width * height)
            // Pixels are stored row-major, so with width 25 the module at x 3, y 2 goes to index 2
            // * 25 + 3 = 53.
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK
                    } else {
                        pixels[y * width + x] = Color.WHITE
                    }

                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }

        return null
    }

    fun bitmap2file(bitmap: Bitmap, filePath: String, bitmapCompressFormat: Bitmap.CompressFormat, quality: Int): File? {
        // An empty path returns null before any file is created.
        if (TextUtils.isEmpty(filePath)) {
            return null
        }
        var outputStream: BufferedOutputStream? = null
        val file: File
        try {
            file = File(filePath)
            outputStream = BufferedOutputStream(FileOutputStream(file))
            bitmap.compress(bitmapCompressFormat, quality, outputStream)
            outputStream.flush()
            return file
        } catch (e: IOException) {
            LogUtils.e(e.message)
        } finally {
            // Runs on success and on IOException, so the stream is closed even after the early
            // return of the file.
            outputStream?.close()
        }

        return null
    }

    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // 图片的原始宽高
        val height = options.outHeight
        val width = options.outWidth
        // 默认不缩放
        var inSampleSize = 1

        // Halves repeatedly while both halved sides stay at least as large as requested, so the
        // result is a power of two. For 4000x3000 and a request of 1000x750, the factor goes 1, 2,
        // 4 and stops because 1500 / 4 = 375 < 750, giving a 1000x750 decode.
        if (height > reqHeight || width > reqWidth) {
            // 如果一进行二缩放后，宽高任一一个仍大于要求的，进行继续二倍缩放
            val halfWidth = width / 2
            val halfHeight = height / 2
            // 保证缩放后的宽高不小于要求的宽高
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                // 二倍缩放
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    fun decodeSampledBitmapFromFile(path: String?, reqWidth: Int, reqHeight: Int): Bitmap? {

        if (path == null) {
            return null
        }
        val options = BitmapFactory.Options()
        // The first pass only fills outWidth and outHeight and returns no bitmap;
        // calculateInSampleSize needs these sizes.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)

        options.inSampleSize = BitmapUtils.calculateInSampleSize(options, reqWidth, reqHeight)
        // Must be reset before the second pass, or no pixel data would be decoded.
        options.inJustDecodeBounds = false

        return BitmapFactory.decodeFile(path, options)
    }

    /**
     * view 转 bitmap
     */
    fun view2bitmap(view: View): Bitmap? {
        // A view that has not been laid out has zero size, and createBitmap would reject it.
        if (view.width == 0 || view.height == 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        // Shifts by the scroll offset so the visible part of a scrolled view lands at the bitmap's
        // origin.
        canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
        // RGB_565 has no alpha, so transparent areas are filled with white before the view draws
        // on top.
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /**
     * 保存到相册
     */
    fun saveBitmap2gallery(context: Context, bitmap: Bitmap?): Boolean {
        if (bitmap == null) {
            return false
        }
        //判断版本，29修改
        if (Build.VERSION.SDK_INT >= 29) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM +
                File.separator + "Camera")
            // The file name is the current time in milliseconds, so two saves in the same
            // millisecond get the same name.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.jpg")
            //执行insert操作，然后返回insert这条数据的Uri地址
            val uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values) ?: return false
            //获取这个Uri的输出流，用来写入数据
            val os = context.contentResolver.openOutputStream(uri) ?: return false
            //输出流保存一张图片
            os.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                it.flush()
                it.close()
            }
            return true
        }
        return saveImageToGallery(context, bitmap)
    }

    /**
     * 保存图片到系统相册
     */
    private fun saveImageToGallery(context: Context, bitmap: Bitmap): Boolean {
        val fileName = "${System.currentTimeMillis()}.jpg"
        // Creates the Camera folder first, because FileOutputStream in bitmap2file cannot create
        // missing parent directories.
        context.getExternalFilesDir(Environment.DIRECTORY_DCIM)?.let { File(it, "Camera").mkdirs() }
        val file = bitmap2file(
            bitmap,
            "${context.getExternalFilesDir(
                Environment.DIRECTORY_DCIM)?.absolutePath}${File.separator}Camera${File.separator}$fileName",
            Bitmap.CompressFormat.JPEG,
            100)
        file?.run {
            // EXIF is rewritten before the scan, so the media scanner reads the updated tags.
            changeExif(this)
            MediaScannerConnection.scanFile(
                context,
                arrayOf(absolutePath),
                null,
            ) { _, uri ->
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = uri
                context.sendBroadcast(intent)
            }
        }
        // Reports whether the file was written; the scan runs asynchronously and does not affect
        // the result.
        return file != null
    }

    private fun changeExif(file: File) {
        // Each tag is overwritten with the current time or fixed values, and saveAttributes writes
        // them back into the JPEG.
        val exif = ExifInterface(file.absolutePath)
        exif.setAttribute(ExifInterface.TAG_GPS_TIMESTAMP, System.currentTimeMillis().toString())
        exif.setAttribute(ExifInterface.TAG_DATETIME, System.currentTimeMillis().formatToDate())
        exif.setAttribute(ExifInterface.TAG_MAKE, "AHS")
        exif.setAttribute(ExifInterface.TAG_MODEL, "PJT")
        exif.saveAttributes()
    }

}
