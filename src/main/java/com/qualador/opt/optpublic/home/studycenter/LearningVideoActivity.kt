package com.qualador.opt.optpublic.home.studycenter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.studycenter.model.LearningStatus
import com.qualador.opt.optpublic.widget.span.CenteredImageSpanV2
import com.qualador.pjt.bubbleview.dp2px

/**
 * Returns the plain title when status is null or LEARNING; any other status gets an icon, and an
 * unknown value gets the not-learned one.
 */
fun getTitle(context: Context, textView: TextView, title: String, status: Int?): CharSequence {

    if (status == null || status == LearningStatus.LEARNING.type) {
        return title
    }

    val ssb = SpannableStringBuilder()
    ssb.append(title)
    // The space is a placeholder for the icon: with title "Intro", it sits at index 5 and the span
    // covers 5 to 6.
    ssb.append(" ")

    val bitmapId = when (status) {
        LearningStatus.LEARNED.type -> {
            R.drawable.status_learned
        }
        else -> {
            R.drawable.status_no_learning
        }
    }
    val imgSpan = CenteredImageSpanV2(
        context = context,
        resourceId = bitmapId,
        bottomMargin = dp2px(4),
        parentView = textView,
        lineHeight = 20
    )

    val start = title.length
    val end = start + 1
    ssb.setSpan(imgSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return ssb
}
