/*
 * Lays out product rows as a plain RelativeLayout and, when hasCancelFlag is set, paints a
 * cancelled-flag image vertically centred near the end edge. The image is turned into a bitmap
 * once, on first draw, and reused afterwards.
 */
package com.qualador.opt.buyer.orderlist.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.buyer.R

class BuyerOrderProductItemContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    /**
     * Setting this does not redraw the view by itself; it takes effect on the next draw.
     */
    var hasCancelFlag = false
    private val bitmap: Bitmap? by lazy {
        ContextCompat.getDrawable(context, R.drawable.img_cancelled_flag)?.toBitmap() }
    /**
     * Side length of the square area the flag image is scaled into.
     */
    private val needDrawLength = 70f.dp2px().toInt()
    private val marginEnd = 12f.dp2px().toInt()
    private val drawRect = Rect()
    private val paint = Paint()

    init {
        // A ViewGroup skips onDraw by default, so without this the flag would never be painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (hasCancelFlag && bitmap != null) {
            // Cancelled flag is drawn vertically centred at the end of the item
            val rect = drawRect.apply {
                // With marginEnd 12 and needDrawLength 70, a 400 by 100 item gives left 318, top
                // 15, right 388 and bottom 85.
                left = measuredWidth - marginEnd - needDrawLength
                top = (measuredHeight - needDrawLength) / 2
                right = measuredWidth - marginEnd
                bottom = (measuredHeight - needDrawLength) / 2 + needDrawLength
            }
            canvas?.drawBitmap(bitmap!!, null, rect, paint)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }
}
