/*
 * Draws a single character of an icon font from assets as a Drawable. The Builder loads the
 * typeface and turns its dp size and padding into pixels using the screen density. The drawable
 * reports that size as its intrinsic width and height. In draw it scales the glyph to whatever
 * bounds it is given.
 */
package com.qualador.opt.optpublic.widget.icon

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * One glyph of an icon font (a font file in assets), drawn centred in a square of sizePx, inside
 * paddingPx on each side.
 */
class FontDrawable private constructor(
    private val glyph: String,
    typeface: Typeface,
    color: Int,
    private val sizePx: Int,
    private val paddingPx: Int
) : Drawable() {

    private val paint = CustomFontPaint(typeface).apply { this.color = color }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // The text size follows the shorter side of the bounds minus padding on both sides,
        // floored at 0: bounds of 48 px with 8 px padding give 32 px.
        paint.textSize = (minOf(b.width(), b.height()) - 2 * paddingPx).coerceAtLeast(0).toFloat()
        // Ascent is negative, so subtracting half of ascent plus descent puts the glyph's vertical
        // middle on the centre of the bounds.
        val y = b.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(glyph, b.exactCenterX(), y, paint)
    }

    override fun getIntrinsicWidth() = sizePx

    override fun getIntrinsicHeight() = sizePx

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    class Builder(private val context: Context, private val char: Char, private val fontAsset: String) {
        private var color = 0
        private var sizeDp = 0
        private var paddingDp = 0

        fun setColor(color: Int) = apply { this.color = color }

        fun setSizeDp(sizeDp: Int) = apply { this.sizeDp = sizeDp }

        fun setPaddingDp(paddingDp: Int) = apply { this.paddingDp = paddingDp }

        fun build(): FontDrawable {
            val density = context.resources.displayMetrics.density
            // Each build loads the font file from assets again; a missing asset makes
            // createFromAsset throw here.
            val typeface = Typeface.createFromAsset(context.assets, fontAsset)
            return FontDrawable(
                char.toString(), typeface, color, (sizeDp * density).toInt(), (paddingDp * density).toInt()
            )
        }
    }
}
