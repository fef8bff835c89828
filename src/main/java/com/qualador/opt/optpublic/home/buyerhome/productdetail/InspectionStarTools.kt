/*
 * Builds the small inspection label for a product: the author code picks official, authorised or
 * third-party wording, and each result is a SpannableString sized to 10sp by one shared helper.
 */
package com.qualador.opt.optpublic.home.buyerhome.productdetail

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

import com.qualador.opt.optpublic.home.buyerhome.InspectionTag
import com.qualador.opt.optpublic.utils.sp2px

object InspectionStarTools {

    /**
     * Applies a 10sp absolute size from start to end, or to the string's length when end is null.
     */
    private fun setSpan10Size(sequence: CharSequence, start: Int = 0, end: Int? = null): SpannableString {
        return SpannableString(sequence).apply {
            setSpan(AbsoluteSizeSpan(sp2px(10f).toInt()), start, end ?: length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun getInspectionName(author: Int, grade: Int): CharSequence {
        // Author 0 is grouped with official, and any author code that matches none of the tags
        // also falls to the official label below.
        val isOfficial= (author == InspectionTag.QUALITY_OFFICIAL.type || author== 0)
        val isGrant = author == InspectionTag.QUALITY_GRANT.type
        val isThird = author == InspectionTag.QUALITY_THIRD.type

        return when {
            isOfficial -> setSpan10Size("官方质检")
            isGrant -> setSpan10Size("授权质检")
            isThird -> {
                when {
                    // The grade digits keep their default size: for grade 3 the span starts at
                    // index 1, so only the text after the '3' shrinks.
                    grade > 0 ->"${grade}星三方质检".run { setSpan10Size(this,"$grade".length) }
                    else -> setSpan10Size("新手三方质检")
                }
            }
            else -> setSpan10Size("官方质检")
        }
    }
}
