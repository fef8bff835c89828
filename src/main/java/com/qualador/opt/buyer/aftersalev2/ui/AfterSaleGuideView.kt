/*
 * Draws a guide overlay from two drawable resources and a screen rectangle passed to bindData. The
 * bottom image is scaled so its width matches the rectangle and is drawn at the rectangle's
 * top-left corner. The top image is drawn unscaled, centred horizontally just above the rectangle.
 * onDraw draws nothing until bindData has stored a rectangle, and getNewRectF reports the area the
 * scaled bottom image covers so callers can line up other content.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.luban.kernel.utils.dp2px

/**
 * 售后引导view：在传入区域上方居中绘制顶部图片，在区域位置绘制按区域宽度缩放后的底部图片.
 */
class AfterSaleGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {
    private val paint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    /**
     * Screen area set by bindData; drawTop, drawBottom, onDraw and getNewRectF all read it and do
     * nothing useful while it is null.
     */
    private var rectFInMobile: RectF? = null
    private var topBitmap: Bitmap? = null
    private var bottomBitmap: Bitmap? = null


    /**
     * The x position centres the bitmap on the rectangle: with left 100, right 300 and a bitmap
     * width of 80, x is 100 + 100 - 40 = 160. The y position lifts the bitmap above top but adds
     * 3.5dp, so its lower edge overlaps the rectangle by that amount.
     */
    private fun drawTop(bitmap: Bitmap, canvas: Canvas) {
        rectFInMobile?.apply {
            canvas.drawBitmap(
                bitmap,
                left + (right - left) / 2 - (bitmap.width / 2),
                top - bitmap.height + 3.5.dp2px(context),
                paint
            )
        }
    }

    /**
     * No scaling is done here because bindData has already scaled the bitmap to the rectangle's
     * width.
     */
    private fun drawBottom(bitmap: Bitmap, canvas: Canvas) {
        rectFInMobile?.apply {
            canvas.drawBitmap(
                bitmap,
                left,
                top,
                paint
            )
        }
    }

    fun bindData(@DrawableRes topResId: Int, @DrawableRes bottomResId: Int, rectF: RectF?) {
        // A null rectangle returns before any field changes, so bitmaps from an earlier call stay
        // in place.
        rectF ?: return
        rectFInMobile = rectF
        topBitmap = BitmapFactory.decodeResource(resources, topResId)
        BitmapFactory.decodeResource(resources, bottomResId).apply {
            // A zero-sized decode skips scaling, so bottomBitmap keeps its previous value.
            if (width > 0 && height > 0) {
                val targetWidth = rectF.width()
                // The same factor on both axes keeps the aspect ratio: a 200x100 source with a
                // rectangle 600 wide scales by 3 to 600x300.
                val matrix = Matrix().apply {
                    postScale(
                        targetWidth / width.toFloat(),
                        targetWidth / width.toFloat()
                    )
                }
                try {
                    bottomBitmap = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
                    // The redraw is requested only after the scaled bitmap is stored;
                    // postInvalidate may also be called off the main thread.
                    postInvalidate()
                } catch (e: Exception) {
                    LogUtils.e(e)
                }
            }
        }
    }

    /**
     * 返回底部图片实际绘制区域的RectF
     */
    fun getNewRectF(): RectF? {
        // Both values are set only by a bindData call that got as far as scaling the bottom image.
        if (rectFInMobile == null || bottomBitmap == null) {
            return null
        }
        val rectF = RectF()

        rectF.left = rectFInMobile?.left ?: 0f
        // Size comes from the scaled bitmap, so the height reflects the width-based scale factor.
        rectF.right = rectF.left + (bottomBitmap?.width ?: 0)
        rectF.top = rectFInMobile?.top ?: 0f
        rectF.bottom = rectF.top + (bottomBitmap?.height ?: 0)
        return rectF
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        rectFInMobile ?: return
        canvas ?: return
        topBitmap?.apply {
            drawTop(this, canvas)
        }
        bottomBitmap?.apply {
            drawBottom(this, canvas)
        }
    }
}
