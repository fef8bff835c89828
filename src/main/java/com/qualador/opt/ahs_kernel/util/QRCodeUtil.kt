/*
 * Renders text as a black-and-white QR bitmap, optionally with a logo scaled into its center. The
 * Context overload decodes a drawable resource and asks for a square code. The main overload
 * encodes with UTF-8 and the highest error correction, copies the module matrix into a pixel
 * array, builds the bitmap, then passes it to addLogo when a logo is given. Bad sizes, empty
 * content and encoding errors give null.
 */
package com.qualador.opt.ahs_kernel.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import java.util.EnumMap
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

/**
 * @Description:    二维码生成
 */
object QRCodeUtil {

    /**
     * 添加logo
     */
    private fun addLogo(src: Bitmap?, logo: Bitmap?, logoScale: Int): Bitmap? {
        //src为空则直接返回空
        if (null == src) {
            return null
        }
        //如果logo为空则直接返回src
        if (null == logo) {
            return src
        }
        // A logoScale below 1 leaves the code unchanged, which also keeps the division by
        // logoScale below from using zero.
        if (logoScale < 1) {
            return src
        }
        //获取原图和Logo图的宽高
        val srcWidth = src.width.toFloat()
        val srcHeight = src.height.toFloat()
        val logoWidth = logo.width.toFloat()
        val logoHeight = logo.height.toFloat()
        // A zero-sized source gives null, while a zero-sized logo returns the source unchanged.
        if (srcWidth == 0f || srcHeight == 0f) {
            return null
        }
        if (logoWidth == 0f || logoHeight == 0f) {
            return src
        }
        // Scales the logo so its width is srcWidth / logoScale: with a 500-pixel code, scale 5 and
        // a 200-pixel logo, the factor is 0.5 and the logo is drawn 100 pixels wide, height scaled
        // by the same factor.
        val scaleFactor = (srcWidth * 1f / logoScale) / logoWidth
        val newBitmap = Bitmap.createBitmap(srcWidth.toInt(), srcHeight.toInt(), Bitmap.Config.ARGB_8888)
        return try {
            val canvas = Canvas(newBitmap)
            canvas.drawBitmap(src, 0f, 0f, null)
            // Scaling around the center and drawing the logo centered in unscaled coordinates
            // keeps it centered after scaling; the code is drawn first so the logo lies on top.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2)
            canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null)
            canvas.save()
            canvas.restore()
            newBitmap
        } catch (e: Exception) {
            e.stackTrace
            null
        }
    }

    /**
     * 构建二维码
     */
    fun createQRCode(context: Context, content: String?, size: Int, logoRes: Int? = null, logoScale: Int = 5): Bitmap? {
        // Uses size for both width and height; with no logoRes nothing is decoded and no logo is
        // added.
        return createQRCode(content, size, size, logoRes?.let { BitmapFactory.decodeResource(context.resources, it) }, logoScale)
    }

    /**
     * 构建二维码
     */
    fun createQRCode(content: String?, widthPix: Int, heightPix: Int, logoBm: Bitmap?, logoScale: Int = 5): Bitmap? {
        try {
            // Non-positive sizes or null or empty content return null before any encoding.
            if (widthPix <= 0 || heightPix <= 0) {
                return null
            }
            if (content == null || content.isEmpty()) {
                return null
            }

            //配置参数
            val hints: MutableMap<EncodeHintType, Any> = EnumMap(EncodeHintType::class.java)
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            // 容错级别
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            // 图像数据转换，使用了矩阵转换
            val bitMatrix: BitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints)
            val pixels = IntArray(widthPix * heightPix)
            // 按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (y in 0 until heightPix) {
                for (x in 0 until widthPix) {
                    if (bitMatrix.get(x, y)) {
                        // Row-major index: pixel (x, y) lives at y * widthPix + x, matching the
                        // stride widthPix passed to setPixels.
                        pixels[y * widthPix + x] = Color.BLACK
                    } else {
                        pixels[y * widthPix + x] = Color.WHITE
                    }
                }
            }

            // 生成二维码图片的格式，使用ARGB_8888
            val bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix)

            //添加logo图标
            var resultBm: Bitmap? = bitmap
            if (logoBm != null) {
                // If addLogo returns null, the result is null rather than the plain code.
                resultBm = addLogo(bitmap, logoBm, logoScale)
            }
            return resultBm
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }
}
