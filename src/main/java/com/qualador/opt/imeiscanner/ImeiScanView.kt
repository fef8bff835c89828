/*
 * A barcode preview that computes its own scan frame. BarcodeView calls calculateFramingRect to
 * get that rectangle. When framingRectSize is set, a box of that size is centred in the container.
 * Otherwise the frame is a horizontal band, set by a side margin and a band height read from the
 * view's XML attributes.
 */
package com.qualador.opt.imeiscanner

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

import com.journeyapps.barcodescanner.BarcodeView

import kotlin.math.max

class ImeiScanView : BarcodeView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Reads the two finder dimensions from the ImeiScanView styleable, falling back to each
     * field's current value, and recycles the TypedArray once both are read.
     */
    override fun initializeAttributes(attrs: AttributeSet?) {
        super.initializeAttributes(attrs)
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.ImeiScanView).also {
                finderHorizontalMargin = it.getDimension(
                    R.styleable.ImeiScanView_isv_finder_horizontal_margin,
                    finderHorizontalMargin
                )
                finderViewHeight =
                    it.getDimension(R.styleable.ImeiScanView_isv_finder_view_height, finderViewHeight)
            }.recycle()
        }
    }

    private var finderHorizontalMargin: Float = 0f
    private var finderViewHeight: Float = 0f

    /**
     * Example for the band branch: a 1080×1920 container with margin 60 and height 300 is inset by
     * 60 on each side and by 960−150=810 top and bottom, leaving a 960×300 band.
     */
    override fun calculateFramingRect(container: Rect?, surface: Rect?): Rect {
        val framingRect = Rect(container)
        if (framingRectSize != null) {
            // Size is expressed in pixels.
            framingRect.inset(max(0, (framingRect.width() - framingRectSize.width) / 2),
                max(0, (framingRect.height() - framingRectSize.height) / 2))
        } else {
            // Horizontal margin and a band of finderViewHeight centred vertically.
            framingRect.inset(finderHorizontalMargin.toInt(), (framingRect.height() / 2 - finderViewHeight / 2).toInt())
            // Keep the height no greater than the width.
            if (framingRect.height() > framingRect.width()) {
                // A 400-wide, 600-tall frame is inset by 100 top and bottom, which leaves 400×400.
                framingRect.inset(0, (framingRect.height() - framingRect.width()) / 2)
            }
        }
        return framingRect
    }
}
