/*
 * Holds one two-sided range filter as a draft that can be committed. setRangeLower and
 * setRangeUpper write only the temp bounds and their display text, and the public getters read
 * those temp fields. commit copies the draft into the committed fields, and restore copies the
 * committed values back, which discards an abandoned edit. A value of -1 marks a side as unset.
 */
package com.qualador.opt.optpublic.categoryfilter.widget.advanced

import android.text.InputType

data class AdvancedRangeData(
    val leftKey: String? = null,
    val rightKey: String? = null,
    val leftHint: String? = null,
    val rightHint: String? = null,
    val editType:Int = InputType.TYPE_CLASS_TEXT,
    val maxLength: Int? = 7
) {
    var isLeftInputEmpty: Boolean = false
    var isRightInputEmpty: Boolean = false

    private var committedRangeLower = -1L
    private var committedRangeUpper = -1L
    private var committedLeftText: String? = null
    private var committedRightText: String? = null

    private var tempRangeLower = -1L
    private var tempRangeUpper = -1L
    private var tempLeftText: String? = null
    private var tempRightText: String? = null

    val rangeLower: Long
        get() {
            return tempRangeLower
        }

    val rangeUpper: Long
        get() {
            // For a numeric range, an upper bound of 0 is reported as the current system time in
            // milliseconds, so the returned value changes on every read.
            if (tempRangeUpper == 0L && editType == InputType.TYPE_CLASS_NUMBER){
                return System.currentTimeMillis()
            }
            return tempRangeUpper
        }
    val leftText: String?
        get() = tempLeftText
    val rightText: String?
        get() = tempRightText

    fun commit(){
        committedRangeLower = tempRangeLower
        committedRangeUpper = tempRangeUpper
        committedLeftText = tempLeftText
        committedRightText = tempRightText
    }

    fun restore() {
        tempRangeLower = committedRangeLower
        tempRangeUpper = committedRangeUpper
        tempLeftText = committedLeftText
        tempRightText = committedRightText
    }

    fun setRangeLower(value: Long, leftText: String) {
        tempRangeLower = value
        tempLeftText = leftText
    }

    fun setRangeUpper(value: Long, rightText: String) {
        tempRangeUpper = value
        tempRightText = rightText
    }

    /**
     * True when either side is 0 or more; only the -1 sentinel counts as unset.
     */
    fun hasRange() = tempRangeLower >= 0 || tempRangeUpper >= 0

    companion object
}
