/*
 * Holds one novice task and builds the styled reward text. getRewardUnit picks the text by
 * rewardType and, for discount and cash rewards, uses getRewardSpan to append a unit after
 * rewardTitle.
 */
package com.qualador.opt.optpublic.home.main

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.annotation.Keep
import com.qualador.opt.optpublic.widget.OptSuperscriptSpan

@Keep
data class NoviceTask(
    val title: String? = null,
    val gradeStage: String? = null,
    val rewardDesc: String? = null,
    val rewardTitle: String? = null,
    val rewardType: Int = -1,
    val status: Int = 0,
) {
    /**
     * 计算奖品文案
     */
    private fun getRewardSpan(unit: String): SpannedString {
        val ss = SpannableStringBuilder()
        // A null rewardTitle yields an empty SpannedString; for example, "8" with unit "折" gives
        // "8折", where only "折" is half size and carries OptSuperscriptSpan(0.1f).
        rewardTitle?.let {
            ss.append(it)
            val argsSpan = arrayOf(
                RelativeSizeSpan(0.5f),
                OptSuperscriptSpan(0.1f),
            )
            val spanStart = ss.length
            ss.append(unit)
            argsSpan.forEach { span ->
                ss.setSpan(span, spanStart, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        return SpannedString(ss)
    }

    fun getRewardUnit(): CharSequence {
        // Types 0 and 1 get a unit span and 2 gets a fixed bold two-line label, while any other
        // value, including the default -1, gives an empty string.
        return when (rewardType) {
            0 -> getRewardSpan("折")
            1 -> getRewardSpan("元")
            2 -> {
                val ss = SpannableStringBuilder()
                val boldSpan = StyleSpan(Typeface.BOLD)
                val spanStart = ss.length
                ss.append("解锁\n更多场次")
                ss.setSpan(boldSpan, spanStart, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                SpannedString(ss)
            }
            else -> ""
        }
    }
}
