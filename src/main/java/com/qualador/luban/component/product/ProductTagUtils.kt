/*
 * Styles a tag TextView by a numeric type, setting its text color and a new GradientDrawable
 * background with a dp2px(2f) corner radius.
 */
package com.qualador.luban.component.product

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.TextUtils
import android.widget.TextView

import com.qualador.luban.widget.span.dp2px

object ProductTagUtils {

    /**
     * Type 0 reads the current text, so it must be called after the text is set and only once,
     * because a second call would add the "质检质量 " prefix again. Type 3 and any unknown value get
     * the same dark text with a partly transparent dark outline.
     */
    fun setStyleByType(textView: TextView, type: Int) {
        when (type) {
            0 -> {
                // 灰色前缀“质检质量”，后接原文案
                val release = "质检质量 "
                val desc = textView.text
                // The text is escaped before being parsed as HTML, so any '<' or '&' in it is shown as written.
                desc?.let { textView.text = Html.fromHtml("<font color='#C8C8C8'>${release}</font><font color='#333333'>${TextUtils.htmlEncode(desc.toString())}</font>");  }
                // When the text is null it is left unchanged, and only this color applies.
                textView.setTextColor(Color.parseColor("#333333"))
                val drawable = GradientDrawable()
                drawable.setColor(Color.parseColor("#f9f9f9"))
                // The stroke width is dp2px(0.5f) truncated to an Int, since setStroke takes whole
                // pixels.
                drawable.setStroke(dp2px(0.5f).toInt(), Color.parseColor("#C8C8C8"))
                drawable.setCornerRadius(dp2px(2f))
                textView.background = drawable
            }
            3 -> {
                textView.setTextColor(Color.parseColor("#333333"))
                val drawable = GradientDrawable()
                // In the #AARRGGBB form the 66 prefix is the alpha, so the outline is the text
                // color drawn partly transparent.
                drawable.setStroke(dp2px(0.5f).toInt(), Color.parseColor("#66333333"))
                drawable.setCornerRadius(dp2px(2f))
                textView.background = drawable
            }
            1 -> {
                textView.setTextColor(Color.parseColor("#43424B"))
                val drawable = GradientDrawable()
                // Type 1 has a solid fill and no stroke, unlike the other types.
                drawable.setColor(Color.parseColor("#fff8ebd7"))
                drawable.setCornerRadius(dp2px(2f))
                textView.background = drawable
            }

            2 -> {
                textView.setTextColor(Color.parseColor("#ff542a"))
                val drawable = GradientDrawable()
                // Type 2 outlines in its own text color, with the same alpha prefix used for the
                // dark outlines.
                drawable.setStroke(dp2px(0.5f).toInt(), Color.parseColor("#66ff542a"))
                drawable.setCornerRadius(dp2px(2f))
                textView.background = drawable
            }
            else -> {
                textView.setTextColor(Color.parseColor("#333333"))
                val drawable = GradientDrawable()
                drawable.setStroke(dp2px(0.5f).toInt(), Color.parseColor("#66333333"))
                drawable.setCornerRadius(dp2px(2f))
                textView.background = drawable
            }
        }
    }

}
