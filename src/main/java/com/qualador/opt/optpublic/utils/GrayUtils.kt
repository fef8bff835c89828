/*
 * Applies a grayscale layer paint to a view when a remote switch value is nonzero, and can clear
 * it again.
 */
package com.qualador.opt.optpublic.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.optpublic.case_.OptCaseManager

object GrayUtils {
    fun setGray(view: View, gray:Boolean = true): View {
        // A missing key or a non-numeric value counts as 0, which leaves the view untouched even
        // when gray is false.
        val value = OptCaseManager.getKeyValue("pjt_memorial_day_open_android")?.value?.toIntOrNull() ?: 0
        if (value == 0) {
            return view
        }
        try {
            val mPaint = Paint()
            if (gray) {
                val cm = ColorMatrix()
                // Saturation 0 maps every color to its gray level.
                cm.setSaturation(0f)
                mPaint.colorFilter = ColorMatrixColorFilter(cm)
                view.setLayerType(View.LAYER_TYPE_HARDWARE, mPaint)
            } else {
                view.setLayerType(View.LAYER_TYPE_NONE, mPaint)
            }
        } catch (ex: Exception) {
            LogUtils.e(ex.message)
        }
        return view
    }
}
