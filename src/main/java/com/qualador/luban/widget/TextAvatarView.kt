/*
 * Draws a round avatar: an outline ring, a filled inner circle and the first character of its text
 * centered on top. The view measures itself as a square of the smaller offered side, and onDraw
 * derives every radius from the width. Attributes are read once through initView, called from
 * init. setText later changes the text and colors and redraws.
 */
package com.qualador.luban.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.qualador.luban.R
import com.qualador.luban.kernel.ILuBanView
import com.qualador.luban.kernel.utils.dp2px
import kotlin.math.min

class TextAvatarView @JvmOverloads constructor(
    private val mContext: Context, private var attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(mContext, attrs, defStyleAttr), ILuBanView {

    private var text: String? = null

    private var textSize = 14.0F
    private var textColor = Color.WHITE

    private var centerColor = Color.WHITE
    private var borderColor = Color.BLACK
    private var borderWidth = 1.5F.dp2px(mContext)

    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun initView() {
        attrs?.let {
            val typedArray = mContext.obtainStyledAttributes(it, R.styleable.TextAvatarView)
            this.text = typedArray.getString(R.styleable.TextAvatarView_lw_tav_text)
            this.textSize = typedArray.getDimension(R.styleable.TextAvatarView_lw_tav_text_size, textSize)
            this.centerColor = typedArray.getColor(R.styleable.TextAvatarView_lw_tav_center_color, centerColor)
            this.borderColor = typedArray.getColor(R.styleable.TextAvatarView_lw_tav_border_color, borderColor)
            this.borderWidth = typedArray.getDimension(R.styleable.TextAvatarView_lw_tav_border_width, borderWidth)
            this.textColor = typedArray.getColor(R.styleable.TextAvatarView_lw_tav_text_color, textColor)
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val widthCenter = (width / 2).toFloat()
        val heightCenter = (height / 2).toFloat()
        strokePaint.color = borderColor
        strokePaint.strokeWidth = borderWidth
        strokePaint.style = Paint.Style.STROKE
        // The stroke is centered on the radius, so (width - borderWidth) / 2 puts its outer edge
        // on the view edge; width 100 with border 4 gives radius 48 and a ring from 46 to 50.
        canvas?.drawCircle(widthCenter, heightCenter, (width - borderWidth) / 2, strokePaint)
        paint.color = centerColor
        paint.style = Paint.Style.FILL
        // A radius of the center less the border width meets the inner edge of the ring, 46 in the
        // example above.
        canvas?.drawCircle(widthCenter, heightCenter, widthCenter - borderWidth, paint)
        if (!text.isNullOrEmpty()) {
            // Only the first character is shown, so "Alice" draws "A".
            val text = text?.substring(0, 1) ?: ""
            this.textPaint.textSize = textSize
            this.textPaint.color = this.textColor
            val fontMetrics = textPaint.fontMetrics
            // the view is measured square, so the horizontal center is used for the baseline too
            val baseY = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent + widthCenter
            // The paint keeps its default left alignment, so the x is moved left by half the
            // measured text width.
            val baseX = widthCenter - (this.textPaint.measureText(text)) / 2
            canvas?.drawText(text, baseX, baseY, this.textPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Spec sizes are used whatever the mode; offered 200 by 120, the view becomes 120 by 120.
        val size = min(width, height)
        setMeasuredDimension(size, size)
    }

    /**
     * Placed after the property initializers so defaults such as the 1.5 dp border exist before
     * attributes override them.
     */
    init {
        initView()
    }

    /**
     * Null colors keep the current ones, and null or empty text leaves only the circles. Only a
     * redraw is requested, since the size never depends on the text.
     */
    fun setText(text: String?, textColor: Int? = null, centerColor: Int? = null, borderColor: Int? = null) {
        this.text = text
        this.textColor = textColor ?: this.textColor
        this.centerColor = centerColor ?: this.centerColor
        this.borderColor = borderColor ?: this.borderColor
        invalidate()
    }
}
