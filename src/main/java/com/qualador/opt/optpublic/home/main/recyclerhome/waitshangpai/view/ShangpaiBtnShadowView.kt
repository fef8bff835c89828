/*
 * A RelativeLayout that paints a blurred, semi-transparent orange rounded rectangle behind its
 * children as a glow. Its padding sets both how far the glow is inset and how far the blur
 * spreads.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.waitshangpai.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.qualador.luban.kernel.utils.dp2px

class ShangpaiBtnShadowView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    i: Int = 0
) : RelativeLayout(context, set, i) {
    private val paint = Paint()
    private val rect = RectF()
    private val radius: Float

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (paint.maskFilter == null)
            // The blur radius is taken from the top padding at the first draw. The filter is
            // created only once, so later padding changes do not resize it.
            paint.maskFilter = BlurMaskFilter(paddingTop.toFloat(), BlurMaskFilter.Blur.OUTER)
        rect.left = paddingLeft.toFloat()
        rect.top = paddingTop.toFloat()
        rect.right = (measuredWidth - paddingEnd).toFloat()
        rect.bottom = (measuredHeight - paddingBottom).toFloat()
        canvas?.drawRoundRect(rect, radius, radius, paint)
    }

    init {
        setWillNotDraw(false)
        // A software layer is used so that BlurMaskFilter renders, because hardware-accelerated
        // drawing does not apply it.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        paint.color = Color.parseColor("#aaF95F2E")
        radius = 5f.dp2px()
    }
}
