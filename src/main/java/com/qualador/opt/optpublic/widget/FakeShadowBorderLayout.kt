/*
 * Draws a blurred, colored rounded rectangle behind this RelativeLayout's children so they appear
 * to cast a shadow. The init block reads the corner radius, blur size, translations, offsets and
 * color from the ShadowBorderLayout attributes into fields. onDraw starts from the padded bounds,
 * shrinks the rectangle by the translations and offsets, and paints it with an OUTER blur, so only
 * the halo outside the shape shows. The software layer is needed for the BlurMaskFilter to render.
 */
package com.qualador.opt.optpublic.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.optpublic.R

class FakeShadowBorderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var paint: Paint
    private lateinit var rect: RectF

    private var radius = 0f
    /*阴影大小*/
    private var shadowSize: Int = 0

    /*平移偏移量*/
    private var shadowTranslationX: Int = 0
    private var shadowTranslationY: Int = 0

    /*减去x轴距*/
    private var shadowOffsetX: Int = 0
    private var shadowOffsetY: Int = 0

    init {
        // ViewGroups skip onDraw unless this flag is cleared, so without it the shadow would never
        // be drawn.
        setWillNotDraw(false)
        paint = Paint()
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        rect = RectF()

        var array: TypedArray? = null
        try {
            array =
                context.obtainStyledAttributes(attrs, R.styleable.ShadowBorderLayout)
            // When the attribute is absent, the radius and the blur size both default to 1 pixel.
            radius = array.getDimensionPixelSize(R.styleable.ShadowBorderLayout_shadow_corner, 1).toFloat()
            shadowSize = array.getDimensionPixelSize(R.styleable.ShadowBorderLayout_shadow_size, 1)
            shadowTranslationX =
                array.getDimensionPixelSize(R.styleable.ShadowBorderLayout_shadow_translation_x, 0)
            shadowTranslationY =
                array.getDimensionPixelSize(R.styleable.ShadowBorderLayout_shadow_translation_Y, 0)
            shadowOffsetX =
                array.getDimensionPixelSize(R.styleable.ShadowBorderLayout_shadow_offsetX, 0)
            shadowOffsetY =
                array.getDimensionPixelSize(R.styleable.ShadowBorderLayout_shadow_offsetY, 0)
            paint.color = array.getColor(R.styleable.ShadowBorderLayout_shadow_color, Color.parseColor("#aaF95F2E"))
        } catch (e: Exception) {
            // On failure, fields not yet read keep zero, and the paint may keep its default black
            // color.
            LogUtils.e(e.message)
        } finally {
            array?.recycle()
        }

        setClipChildren(false)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // The filter is built once, on the first draw, and every later draw reuses it.
        if (paint.maskFilter == null)
            paint.maskFilter = BlurMaskFilter(shadowSize.toFloat(), BlurMaskFilter.Blur.OUTER)

        rect.left = paddingLeft.toFloat()
        rect.top = paddingTop.toFloat()
        rect.right = (measuredWidth - paddingRight).toFloat()
        rect.bottom = measuredHeight.toFloat() - paddingBottom


        // A translation shrinks one edge rather than moving the rectangle: 10 moves the left edge
        // in by 10, and -10 pulls the right edge in by 10.
        if (shadowTranslationX > 0) rect.left += shadowTranslationX
        else rect.right += shadowTranslationX

        //负数表示向上
        if (shadowTranslationY > 0) rect.top += shadowTranslationY
        else rect.bottom += shadowTranslationY

        // Offsets inset both opposite edges by the same amount, and values of zero or less are
        // ignored. With width 200, no padding and an offsetX of 20, the rectangle runs from 20 to
        // 180.
        if (shadowOffsetX > 0) {
            rect.left += shadowOffsetX
            rect.right -= shadowOffsetX
        }
        if (shadowOffsetY > 0) {
            rect.top += shadowOffsetY
            rect.bottom -= shadowOffsetY
        }

        // Nothing is drawn when the canvas is null.
        canvas?.drawRoundRect(rect, radius, radius, paint)
    }

}
