/*
 * Two bitmap helpers for the captcha. One snapshots a laid-out View by drawing it onto a new
 * canvas; the other decodes a drawable resource.
 */
package com.qualador.opt.optpublic.captcha.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import androidx.annotation.DrawableRes

object ImageUtil {

    /**
     * 将 View 当前显示的内容绘制为 Bitmap；View 尚未测量（宽或高为 0）时返回 null
     */
    fun createBitmapFromView(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        // ARGB_8888 uses four bytes per pixel, so a 300x150 view takes 180,000 bytes.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * 从资源中解码图片
     */
    fun getBitmap(context: Context, @DrawableRes resId: Int): Bitmap {
        return BitmapFactory.decodeResource(context.resources, resId)
    }
}
