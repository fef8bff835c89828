/*
 * Shared helpers for the action cards: rounded-rectangle background colouring and countdown text
 * formatting.
 */
package com.qualador.opt.optpublic.home.main.servicehome.view

import android.graphics.drawable.GradientDrawable
import com.qualador.framelibrary.extension.formatToCountDownTime
import com.qualador.luban.kernel.utils.dp2px
import com.freddy.silhouette.widget.layout.SleLinearLayout

private fun createBg(intColor: Int) = GradientDrawable().apply {
    setColor(intColor)
    shape = GradientDrawable.RECTANGLE
    cornerRadius = 12f.dp2px()
}

internal fun resetBgColor(view: SleLinearLayout, intColor: Int) {
    view.run {
        // A GradientDrawable background keeps its shape and only changes colour. Any other
        // background, or null, is replaced by a new 12dp-radius rectangle.
        if (background is GradientDrawable) (background as GradientDrawable).run {
            setColor(intColor)
            view.background = this
        }
        else view.background = createBg(intColor)
    }
}

/**
 * 将long转化为01:05:05的形式
 */
internal fun formatTime(time: Long) = time.formatToCountDownTime(":", ":")
