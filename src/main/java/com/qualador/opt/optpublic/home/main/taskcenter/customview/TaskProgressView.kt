/*
 * Composite that fills a header, a progress bar and an axis from one setValue call. It passes the
 * same progress and sections to ProgressHeaderView and TaskProgressHorizontalView, so both compute
 * the progress point with the same segment rule.
 */
package com.qualador.opt.optpublic.home.main.taskcenter.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.qualador.opt.optpublic.databinding.TaskProgressViewBinding

class TaskProgressView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding = TaskProgressViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * progress is a fraction of the last value in progressSections. The labels fall on segment
     * boundaries when titles has one more entry than progressSections.
     */
    fun setValue(process: String?, awardsDesc: CharSequence, isFollow: Boolean, progress: Float, progressSections: MutableList<Float>, valueDesc: String, titles: List<String>, isGrayMode:Boolean = false, flagSrc: Int = 0) {
        viewBinding.processTv.text = process
        // Null or blank process text hides processTv.
        viewBinding.processTv.visibility = if(process.isNullOrBlank()) View.GONE else View.VISIBLE
        viewBinding.progressHeaderView.setProgress(progress, progressSections, awardsDesc, isFollow, isGrayMode, flagSrc)
        viewBinding.progressView.setValue(progress, progressSections, valueDesc, isGrayMode)
        viewBinding.titlesView.setTitles(titles)
    }
}
