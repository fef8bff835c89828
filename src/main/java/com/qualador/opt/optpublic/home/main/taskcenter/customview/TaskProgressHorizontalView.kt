/*
 * Draws the segmented progress bar itself: a full-width rounded track, then a gradient-filled
 * rounded bar up to the progress point, with the valueDesc text inside its end. setValue stores
 * progress, picks the gradient colors for normal or gray mode and normalizes the section
 * boundaries. Each onDraw then calls measureProgressWidth, which maps progress to a pixel width
 * with the same equal-width segment rule as ProgressHeaderView and rebuilds the gradient over that
 * width.
 */
package com.qualador.opt.optpublic.home.main.taskcenter.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.sp2px

/**
 * @description 进度条
 */
class TaskProgressHorizontalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Gradient end colors. setValue overwrites both on every call.
     */
    private var startColor: Int = Color.parseColor("#FE7D65")
    private var endColor: Int = Color.parseColor("#FF3B2D")

    /**
     * Color of the unfilled track.
     */
    private var secondColor: Int = Color.parseColor("#F4F4F4")
    private var valueDesc: String = ""
    /**
     * Normalized boundaries starting at 0, built by setValue in the same way as in
     * ProgressHeaderView.
     */
    private var progressSections: List<Float> = listOf(1f)
    private var progressWidth: Float = 0f

    /**
     * One paint serves both the track and the fill. onDraw clears its shader and sets its color
     * before drawing the track, so the fill's gradient does not carry over.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    private val textPaint: TextPaint by lazy {
        TextPaint().apply {
            isAntiAlias = true
            textSize = sp2px(9f)
        }
    }

    private var textRect = Rect()
    private var gradient: LinearGradient? = null

    private var progress = 0f
    private var isGrayMode = false

    init {
        if (isInEditMode) {
            setValue(0f, listOf(1f, 2f, 3f, 5f, 10f), "0万")
        }
    }

    /**
     * Runs at draw time because it needs measuredWidth and measuredHeight.
     */
    private fun measureProgressWidth() {
        val widthPerSection = measuredWidth / (progressSections.size - 1)
        var sectionIndex = 0
        for (i in 0 until progressSections.size) {
            if (i < progressSections.size - 1) {
                if (progress >= progressSections[i] && progress < progressSections[i + 1]) {
                    sectionIndex = i
                    break
                }
            } else {
                sectionIndex = progressSections.size - 1
            }
        }
        val inSectionProgress = progress - progressSections[sectionIndex]
        val inSectionRange = if (sectionIndex < progressSections.size - 1) progressSections[sectionIndex + 1] - progressSections[sectionIndex] else 0f
        // Example: with width 500, boundaries [0, 0.1, 0.2, 0.3, 0.5, 1.0] and progress 0.4, the
        // result is 3 * 100 + 100 * 0.5 = 350px.
        progressWidth = widthPerSection * sectionIndex + (if (inSectionRange != 0f) widthPerSection * (inSectionProgress / inSectionRange) else 0f)

        // A horizontal gradient spanning exactly the filled width. CLAMP repeats the end colors
        // past it, for instance when xEnd is pushed beyond progressWidth.
        gradient = LinearGradient(
            0f, (measuredHeight / 2f), progressWidth, (measuredHeight / 2f), startColor, endColor, Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        measureProgressWidth()

        //画底部进度条
        paint.apply {
            // A round-capped line whose stroke width equals the view height forms a pill. Its
            // endpoints are inset by half the stroke so the caps stay inside the view.
            strokeCap = Paint.Cap.ROUND
            strokeWidth = measuredHeight.toFloat()
            shader = null
            color = secondColor
        }
        canvas?.drawLine(
            paint.strokeWidth / 2,
            measuredHeight / 2f,
            measuredWidth - paint.strokeWidth / 2,
            measuredHeight / 2f,
            paint
        )

        //画底部进度字体
        if (progress > 0) {
            // At zero or negative progress, only the track is drawn.
            textPaint.color = Color.WHITE
            textPaint.textSize = sp2px(9f)
            textPaint.getTextBounds(valueDesc, 0, valueDesc.length, textRect)
            textPaint.textAlign = Paint.Align.LEFT

            var xEnd = progressWidth - paint.strokeWidth / 2
            val textPadding = dp2px(6f)
            val textPaddingStart = textPadding - paint.strokeWidth / 2
            val textPaddingEnd = textPadding * 2
            // Makes the fill at least wide enough for the text plus padding. Example: with stroke
            // 12, text width 40 and textPadding 18, progressWidth 50 gives xEnd 44. Since 50 < 76,
            // xEnd becomes 70 and the visible fill ends at 76.
            if (xEnd + paint.strokeWidth / 2 < textRect.width() + textPaddingEnd) {
                xEnd = textRect.width() + textPaddingEnd - paint.strokeWidth / 2
            }

            //画上部进度条
            paint.shader = gradient
            canvas?.drawLine(
                paint.strokeWidth / 2,
                measuredHeight / 2f,
                xEnd,
                measuredHeight / 2f,
                paint
            )

            //画上部进度条字体
            val fm = textPaint.fontMetrics
            // Centers the text bounds vertically within the bar height.
            val textBaseline: Float = (measuredHeight - textRect.height()) / 2f - fm.top - fm.bottom
            // The text's right edge sits textPadding before the fill's visible end. With the
            // numbers above, it spans 18 to 58, which leaves 18px at each side.
            canvas?.drawText(valueDesc, xEnd - textRect.width() - textPaddingStart, textBaseline, textPaint)
        }
    }

    /**
     * progress is a fraction of sections.last(). sections must be non-empty, because last() throws
     * on an empty list.
     */
    fun setValue(progress: Float, sections: List<Float>, valueDesc: String, isGrayMode:Boolean = false) {
        this.progress = progress
        this.valueDesc = valueDesc
        this.isGrayMode = isGrayMode

        if (isGrayMode) {
            startColor = Color.parseColor("#868686")
            endColor = Color.parseColor("#868686")
        } else {
            startColor = Color.parseColor("#FE7D65")
            endColor = Color.parseColor("#FF3B2D")
        }

        val maxValue = sections.last()
        val tempList = mutableListOf<Float>()
        tempList.add(0f)
        tempList.addAll(sections.mapIndexed { index, number -> number / maxValue })
        progressSections = tempList

        // Invalidating is enough here, because the width and the gradient are recomputed in
        // onDraw.
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
