/*
 * Header shown above a segmented progress bar: it inflates a layout with an arrow image and an
 * awards description, then places both horizontally at the current progress point. setProgress
 * stores the progress, normalizes the section boundaries and restyles the views. onLayout then
 * maps progress to an x position and moves the arrow and the statisticsHeaderView container so
 * they stay within the view's width. When isFollow is false, both are pinned to the right edge
 * instead.
 */
package com.qualador.opt.optpublic.home.main.taskcenter.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.databinding.TaskProgressHeaderBinding
import com.qualador.luban.kernel.utils.dp2px

class ProgressHeaderView @JvmOverloads constructor(
        context: Context
        ,attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * and are measured by it.
     */
    private val viewBinding = TaskProgressHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    private var progress = 0f
    private var progressWidth = 0f
    /**
     * Segment boundaries as fractions of the last section value, always starting at 0. setProgress
     * replaces the single-1 default.
     */
    private var progressSections: List<Float> = listOf(1f)
    private var isGrayMode:Boolean = false
    /**
     * When false, onLayout ignores progress and pins the arrow and header to the right edge.
     */
    private var isFollow:Boolean = false
    private var flagSrc:Int = 0
    /**
     * Pixel offset used in onLayout to keep the arrow inset from the header's right edge and from
     * the view's right edge.
     */
    private val arrowPadding = dp2px(6f)

    init {
        if (isInEditMode) {
        }
    }

    /**
     * progress is a fraction of the last section value and is compared against the normalized
     * boundaries. sections must be non-empty, because last() throws on an empty list.
     */
    fun setProgress(progress: Float, sections: MutableList<Float>, awardsDesc:CharSequence, isFollow: Boolean, isGrayMode:Boolean = false, flagSrc:Int = 0) {
        this.progress = progress
        this.isFollow = isFollow
        this.isGrayMode = isGrayMode
        val maxValue = sections.last()
        val tempList = mutableListOf<Float>()
        tempList.add(0f)
        // Example: sections [1, 2, 3, 5, 10] become [0, 0.1, 0.2, 0.3, 0.5, 1.0], which gives six
        // boundaries and five equal-width segments on screen.
        tempList.addAll(sections.mapIndexed { index, number -> number / maxValue })
        progressSections = tempList
        viewBinding.awardsDescTv.text = awardsDesc
        // A blank description hides the whole description container, not only its text.
        viewBinding.awardsDescRoot.visibility = if(awardsDesc.isBlank()) View.GONE else View.VISIBLE

        if (isGrayMode) {
            viewBinding.arrow.setImageResource(R.drawable.task_highest_awards_arrow_gray)
            viewBinding.awardsDescTv.setTextColor(Color.parseColor("#868686"))
        } else {
            viewBinding.arrow.setImageResource(R.drawable.task_highest_awards_arrow)
            viewBinding.awardsDescTv.setTextColor(Color.parseColor("#FF3F30"))
        }

        // The arrow and header positions are computed in onLayout, so they change on the next
        // layout pass.
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (isFollow) {
            // Each segment gets the same on-screen width whatever its value range, and integer
            // division drops the remainder, e.g. 503 / 5 = 100.
            val widthPerSection = measuredWidth / (progressSections.size - 1)
            var sectionIndex = 0
            // Finds the segment whose half-open range [start, next) holds progress. If none
            // matches, as for progress of 1 or more, the last iteration leaves the final index.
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

            // Example: with width 500, boundaries [0, 0.1, 0.2, 0.3, 0.5, 1.0] and progress 0.4,
            // the segment is 3 and progress is 0.1 into a 0.2 range, so 3 * 100 + 100 * 0.5 = 350.
            // At the final index the range is 0, which gives 5 * 100.
            val progressWidth = widthPerSection * sectionIndex + (if (inSectionRange != 0f) widthPerSection * (inSectionProgress / inSectionRange) else 0f)
            viewBinding.arrow.x = progressWidth - viewBinding.arrow.measuredWidth / 2
            // While the progress point lies left of the arrow's anchor inside the header (header
            // width minus padding minus half the arrow), the header stays at x 0 and only the
            // arrow moves.
            if ((viewBinding.statisticsHeaderView.measuredWidth - arrowPadding - viewBinding.arrow.measuredWidth / 2 - progressWidth) > 0) {
                viewBinding.statisticsHeaderView.x = 0f
                viewBinding.arrow.x = progressWidth - viewBinding.arrow.measuredWidth / 2
            } else {
                // Otherwise the header slides right so that its anchor stays under the progress
                // point.
                viewBinding.statisticsHeaderView.x = progressWidth - (viewBinding.statisticsHeaderView.measuredWidth - arrowPadding - viewBinding.arrow.measuredWidth / 2)
            }

            // If sliding pushed the header past the view's right edge, both views are clamped to
            // the right, at the same positions used when isFollow is false.
            if (viewBinding.statisticsHeaderView.x > measuredWidth - viewBinding.statisticsHeaderView.measuredWidth) {
                viewBinding.arrow.x = measuredWidth - arrowPadding - viewBinding.arrow.measuredWidth / 2
                viewBinding.statisticsHeaderView.x = (measuredWidth - viewBinding.statisticsHeaderView.measuredWidth).toFloat()
            }
        } else {
            viewBinding.arrow.x = measuredWidth - arrowPadding - viewBinding.arrow.measuredWidth / 2
            viewBinding.statisticsHeaderView.x = (measuredWidth - viewBinding.statisticsHeaderView.measuredWidth).toFloat()
        }

        // Keeps the arrow from starting left of the view, e.g. near progress 0, when half the
        // arrow would hang off the edge.
        if (viewBinding.arrow.x < 0) {
            viewBinding.arrow.x = viewBinding.arrow.measuredWidth / 2f
        }
    }
}
