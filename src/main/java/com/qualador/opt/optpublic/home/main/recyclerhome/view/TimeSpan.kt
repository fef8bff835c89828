/*
 * Builds a countdown string from remaining milliseconds and decorates it. Each of the three time
 * fields gets a RoundTagSpan tag in the given color, and the colons can optionally be colored and
 * bolded. spanTimeStamp formats the text first, then calls spanTimePart once per field. Both
 * locate fields by searching for ':' characters, so they rely on the text using the ' : '
 * separators passed to the formatter.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.view

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

import com.qualador.framelibrary.extension.formatToCountDownTime
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.optpublic.spanutils.RoundTagSpan

object TimeSpan {

    /**
     * Span bounds come from colon positions. For text such as "01 : 23 : 45" the first colon is at
     * 3, so hours cover 0 to 2, minutes 5 to 7 and seconds 10 to 12. The +2 skips the colon and
     * its following space, and the -1 stops before the preceding space.
     */
    private fun SpannableStringBuilder.spanTimePart(index: Int, color: Int = Color.BLACK) {
        val start = when (index) {
            0 -> {
                //小时位
                0
            }
            1 -> {
                //分钟位
                indexOf(":") + 2
            }
            2 -> {
                //秒位
                indexOf(":", indexOf(":") + 1) + 2
            }
            else -> 0
        }
        val end = when (index) {
            0 -> {
                //小时位
                indexOf(":") - 1
            }
            // Minutes and seconds are taken as exactly two characters from their start.
            1 -> {
                //分钟位
                start + 2
            }
            2 -> {
                //秒位
                start + 2
            }
            else -> 0
        }
        // A new span object is made for each field, because setting the same span instance again
        // on a Spannable moves it instead of adding a second one.
        val span = RoundTagSpan(
            color,
            ScreenUtils.dp2px(1f),
            6f,
            ScreenUtils.sp2px(12f),
            Color.WHITE
        )
        setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }


    /**
     * @param millSeconds 剩余时间  毫秒
     * @param tagColor 标签背景色，同时用作冒号颜色
     * @param highlightColon 是否给冒号着色并加粗
     * @return SpannableStringBuilder
     */
    fun spanTimeStamp(
        millSeconds: Long,
        @ColorInt tagColor: Int = 0xFFFF0000.toInt(),
        highlightColon: Boolean = true,
    ): SpannableStringBuilder {
        val builder: SpannableStringBuilder = SpannableStringBuilder(
            millSeconds.formatToCountDownTime(
                " : ",
                " : "
            )
        )
        builder.spanTimePart(0, tagColor)//小时
        builder.spanTimePart(1, tagColor)//分钟
        builder.spanTimePart(2, tagColor)//秒
        // Each colon gets its own ForegroundColorSpan and StyleSpan objects, for the same reason:
        // reusing one span would move it rather than copy it.
        if (highlightColon) {
            //小时
            var colonIndex: Int = builder.indexOf(":")
            builder.setSpan(
                ForegroundColorSpan(tagColor),
                colonIndex,
                colonIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                colonIndex,
                colonIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //分钟
            colonIndex = builder.indexOf(":", builder.indexOf(":") + 1)
            builder.setSpan(
                ForegroundColorSpan(tagColor),
                colonIndex,
                colonIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                colonIndex,
                colonIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            colonIndex =
                builder.indexOf(":", builder.indexOf(":", builder.indexOf(":")))
            builder.setSpan(
                ForegroundColorSpan(tagColor),
                colonIndex,
                colonIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                colonIndex,
                colonIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

}
