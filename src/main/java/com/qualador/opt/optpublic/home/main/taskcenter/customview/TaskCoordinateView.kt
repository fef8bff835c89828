/*
 * Draws a row of axis labels, one per segment boundary. Labels are spaced at measuredWidth /
 * (titles.size - 1), the same spacing the progress views use, so when there is one more title than
 * sections, each label lines up with a boundary. The view's height comes from the first title's
 * text bounds.
 */
package com.qualador.opt.optpublic.home.main.taskcenter.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.qualador.opt.optpublic.utils.sp2px

/**
 * @description 坐标
 */
class TaskCoordinateView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var titles: List<String> = emptyList()
    /**
     * Size in pixels from sp2px. It is read only once, when textPaint is first created.
     */
    private var textSize = sp2px(10f)
    private val textPaint: TextPaint by lazy {
        TextPaint().apply {
            isAntiAlias = true
            textSize = this@TaskCoordinateView.textSize
            textAlign = Paint.Align.LEFT
        }
    }

    private var textRect: Rect = Rect()

    init {
        if (isInEditMode) {
            setTitles(listOf("成交额","1万", "2万", "3万", "5万", "10万"))
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Uses integer division: 6 titles on a 500px width give 100px between label anchors.
        val widthPerSection = measuredWidth / (titles.size - 1)

        textPaint.color = Color.parseColor("#666666")
        val fm = textPaint.fontMetrics
        titles.forEachIndexed { index, text ->
            textPaint.getTextBounds(text, 0, text.length, textRect)
            // Every label uses this baseline. It comes from the font metrics rather than from each
            // label's own bounds, so all labels share one line.
            val baseline: Float = -fm.top - fm.bottom
            // The first label is left-aligned at 0 and the last is right-aligned to the edge, so
            // neither runs off the view. The others are centered on their boundary; for example,
            // index 2 is centered at 200.
            if (index == 0) {
                canvas?.drawText(text, 0f, baseline, textPaint)
            } else if (index == titles.size - 1) {
                canvas?.drawText(text, measuredWidth - textRect.width() * 1f, baseline, textPaint)
            } else {
                canvas?.drawText(text, index * widthPerSection - textRect.width() / 2 * 1f, baseline, textPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (titles.isNotEmpty()) {
            textPaint.getTextBounds(titles[0], 0, titles[0].length, textRect)
            // The height is the tight text-bounds height of the first title. With no titles, the
            // default measurement from super stays.
            setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), textRect.height())
        }
    }

    fun setTitles(titles: List<String>) {
        this.titles = titles
        invalidate()
    }
}
