/*
 * An InputFilter that accepts an edit only if the resulting text parses as an Int no greater than
 * max. Otherwise it keeps the text that would have been replaced, and it notifies the listener
 * when the result was an integer above max.
 */
package com.qualador.opt.optpublic.widget

import android.text.InputFilter
import android.text.Spanned

class IntRangeInputFilter(val max: Int,val onInputRangeChangeListener: OnInputRangeChangeListener? = null) : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val sourceStr = source?.toString() ?: ""

        val destStr = dest?.toString() ?: ""

        // Deletions arrive with an empty source and are always accepted.
        if (sourceStr.isEmpty()) {
            return ""
        }
        val beforeStr = destStr.substring(0, dstart)
        val afterStr = destStr.substring(dend, destStr.length)
        val replaceStr = destStr.substring(dstart, dend)
        val inputStr = sourceStr.substring(start, end)
        // Rebuilds the text as it would look after the edit. For example, with dest "99" and max
        // 100, typing "9" at the end gives "999", which is over max. The listener gets 999, and
        // the empty replaced range is returned, leaving "99".
        val allStr = beforeStr + inputStr + afterStr
        val price = allStr.toIntOrNull()
        if(price != null && price <= max){
            return source ?: ""
        }
        if(price != null && price > max){
            onInputRangeChangeListener?.onInputRangeOver(price)
        }
        // Returning the replaced slice keeps the text unchanged; this also happens, without a
        // callback, for text that is not an integer or overflows Int.
        return replaceStr
    }

    interface OnInputRangeChangeListener {
        fun onInputRangeOver(price:Int)
    }

}
