/*
 * Converts dp to pixels using the system display metrics, and crops bitmaps to a square.
 */
package com.qualador.luban.draglayout.picture

import android.content.res.Resources
import android.graphics.Bitmap
import android.util.TypedValue

object PictureUtils {
    /**
     * dp转像素
     */
    fun dp2px(dp: Float): Float {
        val r = Resources.getSystem()
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.displayMetrics)
    }

    /**
     * 截取一个最大的正方形
     */
    fun getSquareBitmap(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) {
            return null
        }
        val wid = bitmap.width
        val hig = bitmap.height
        var croppedBitmap = bitmap
        // A non-square bitmap is cut to a min-by-min square from its top-left corner, e.g. 300x900
        // keeps its top 300x300; if createBitmap throws, the original bitmap is returned.
        if (hig > wid || wid > hig) {
            val min = Math.min(wid, hig)
            try {
                croppedBitmap = Bitmap.createBitmap(bitmap, 0, 0, min, min)
            } catch (ignored: Exception) {
            }

        }
        return croppedBitmap
    }
}
