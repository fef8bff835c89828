/*
 * Fills the padded area with the mask color, clears a horizontally inset, vertically centered band
 * from it and strokes a rounded rectangle around that band. Construction reads styled attributes
 * into fields and sets up the stroke paint, onSizeChanged builds the mask and cutout bitmaps from
 * the padded size, and onDraw composites them. The stroke bounds found while drawing are kept for
 * getCutoutRect, so that rect only holds values after a draw that had a cutout.
 */
package com.qualador.opt.imeiscanner.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.qualador.opt.imeiscanner.R

/**
 * 相机遮罩，中间挖空一块区域并绘制描边
 */
class CameraMaskView : View {

    //<editor-fold desc="构造函数">

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    //</editor-fold>

    /**
     * 绘制挖空区域高度的模式，绝对值和比例值
     */
    enum class CutoutHeightMode(val mode: Int) {
        /**
         * EXACTLY takes the height from the cmv_cutout_height dimension, while SCALE multiplies
         * the padded height by cmv_cutout_height_ratio, e.g. 0.25 of 1920 is 480.
         */
        EXACTLY(1),
        SCALE(2);

        companion object {

            fun valueOf(mode: Int): CutoutHeightMode {
                return when (mode) {
                    SCALE.mode -> SCALE
                    else -> EXACTLY
                }
            }
        }
    }

    private var maskBackground = 0
    private var cutoutBackground = 0

    /**
     * Kept as the raw attribute int and compared with SCALE.mode, so unknown values act as
     * EXACTLY.
     */
    private var cutoutHeightMode = CutoutHeightMode.EXACTLY.mode

    private var cutoutHeightRatio = 0f

    // 挖空区域的水平边距
    private var cutoutHorizontalMargin = 0f

    private var cutoutStrokeWidth = 0f

    private var cutoutStrokeColor = 0

    private var cutoutStrokeRadius = 0f

    /**
     * Used only in EXACTLY mode. It stays 0 without the attribute, so no cutout bitmap is built
     * and only the mask is drawn.
     */
    private var cutoutHeight = 0f

    private var strokePaint: Paint

    private val strokeRectF: RectF

    private var maskBitmap: Bitmap? = null

    private var cutoutBitmap: Bitmap? = null

    private var maskPaint: Paint

    /**
     * SRC_OUT keeps the source only where the destination is transparent (alpha Sa×(1−Da)), so a
     * cutout drawn over an opaque mask comes out transparent instead of painted.
     */
    private val xfermode: PorterDuffXfermode

    /**
     * Runs before each secondary constructor's body, so strokePaint already exists when init()
     * sets its color and width.
     */
    init {
        maskPaint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = false
        }

        strokePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
        }

        strokeRectF = RectF()

        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    }

    /**
     * Recomputes the cutout geometry the same way initBitmap does, so the two must change
     * together; without a cutout bitmap only the mask is drawn and strokeRectF keeps its old
     * value.
     */
    private fun drawMask(canvas: Canvas?) {
        if (canvas == null)
            return
        if (maskBitmap != null) {
            canvas.drawBitmap(maskBitmap!!, paddingLeft.toFloat(), paddingTop.toFloat(), maskPaint)
        }
        if (cutoutBitmap != null) {
            maskPaint.xfermode = xfermode
            val maskWidth = measuredWidth - paddingLeft - paddingRight
            val maskHeight = measuredHeight - paddingTop - paddingBottom

            val cutoutHeight = if (cutoutHeightMode == CutoutHeightMode.SCALE.mode) {
                maskHeight * cutoutHeightRatio
            } else {
                this.cutoutHeight
            }

            val cutoutWidth = maskWidth - 2 * cutoutHorizontalMargin

            val cutoutLeft = paddingLeft + cutoutHorizontalMargin
            // E.g. 1080×1920 with no padding, SCALE mode, ratio 0.25 and margin 60 gives height
            // 480, width 960, left 60 and top 960 − 240 = 720.
            val cutoutTop = paddingTop + (maskHeight / 2) - (cutoutHeight / 2)

            canvas.drawBitmap(cutoutBitmap!!, cutoutLeft, cutoutTop, maskPaint)
            // Cleared so the next frame's mask draw uses normal blending instead of SRC_OUT.
            maskPaint.xfermode = null
            // Grown by half the stroke width on each side because a stroke is centered on its
            // path, which makes the inner edge meet the band; with width 4 the example gives 58,
            // 718, 1022, 1202.
            strokeRectF.set(
                    cutoutLeft - cutoutStrokeWidth / 2,
                    cutoutTop - cutoutStrokeWidth / 2,
                    cutoutLeft + cutoutWidth + cutoutStrokeWidth / 2,
                    cutoutTop + cutoutHeight + cutoutStrokeWidth / 2)
            canvas.drawRoundRect(strokeRectF, cutoutStrokeRadius, cutoutStrokeRadius, strokePaint)
        }
    }

    /**
     * Truncates the float bounds toward zero, e.g. 58.5 becomes 58; the rect includes the stroke
     * and is empty before the first cutout draw.
     */
    fun getCutoutRect(): Rect {
        return Rect(strokeRectF.left.toInt(), strokeRectF.top.toInt(), strokeRectF.right.toInt(), strokeRectF.bottom.toInt())
    }


    /**
     * Each attribute falls back to its field's initial value, except the height mode and the
     * cutout height, which fall back to EXACTLY and 0.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CameraMaskView)
            maskBackground = typedArray.getColor(R.styleable.CameraMaskView_cmv_mask_background, maskBackground)
            cutoutBackground = typedArray.getColor(R.styleable.CameraMaskView_cmv_cutout_background, cutoutBackground)
            cutoutHeightMode = typedArray.getInt(R.styleable.CameraMaskView_cmv_cutout_height_mode, CutoutHeightMode.EXACTLY.mode)
            cutoutHeightRatio = typedArray.getFloat(R.styleable.CameraMaskView_cmv_cutout_height_ratio, cutoutHeightRatio)
            cutoutHorizontalMargin = typedArray.getDimension(R.styleable.CameraMaskView_cmv_cutout_horizontal_margin, cutoutHorizontalMargin)
            cutoutStrokeWidth = typedArray.getDimension(R.styleable.CameraMaskView_cmv_cutout_stroke_width, cutoutStrokeWidth)
            cutoutStrokeColor = typedArray.getColor(R.styleable.CameraMaskView_cmv_cutout_stroke_color, cutoutStrokeColor)
            cutoutStrokeRadius = typedArray.getDimension(R.styleable.CameraMaskView_cmv_cutout_corner_radius, cutoutStrokeRadius)
            cutoutHeight = typedArray.getDimension(R.styleable.CameraMaskView_cmv_cutout_height, 0f)
            typedArray.recycle()
        }
        strokePaint.apply {
            color = cutoutStrokeColor
            strokeWidth = cutoutStrokeWidth
        }
    }

    private fun initBitmap() {
        val width = measuredWidth - paddingLeft - paddingRight
        val height = measuredHeight - paddingTop - paddingBottom
        if (width <= 0 || height <= 0)
            return
        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        maskBitmap?.eraseColor(maskBackground)

        val maskWidth = width
        val maskHeight = height

        val cutoutHeight = if (cutoutHeightMode == CutoutHeightMode.SCALE.mode) {
            maskHeight * cutoutHeightRatio
        } else {
            this.cutoutHeight
        }

        val cutoutWidth = maskWidth - 2 * cutoutHorizontalMargin
        if (cutoutHeight <= 0 || cutoutWidth <= 0)
            return
        // Float sizes are truncated, so a band 960.6 px wide gets a 960 px bitmap.
        cutoutBitmap = Bitmap.createBitmap(cutoutWidth.toInt(), cutoutHeight.toInt(), Bitmap.Config.ARGB_8888)
        cutoutBitmap?.eraseColor(cutoutBackground)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawMask(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        Log.d(CameraMaskView::class.java.name, "onLayout")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Log.d(CameraMaskView::class.java.name, "onMeasure")
    }

    /**
     * Bitmaps are rebuilt only here, on the first layout from 0×0 and on later resizes; padding or
     * attribute changes that keep the size leave the old bitmaps in place.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) {
            initBitmap()
        }
        Log.d(CameraMaskView::class.java.name, "onSizeChanged")
    }
}
