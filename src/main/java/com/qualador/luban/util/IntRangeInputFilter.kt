/*
 * Input filter that rebuilds the text an edit would produce and accepts the edit only if that text
 * parses into [min, max] or could still grow into that range. Otherwise it restores the replaced
 * text, and for out-of-range numbers it notifies the optional listener.
 */
package com.qualador.luban.util

import android.text.InputFilter
import android.text.Spanned

/**
 * 限制输入的数字范围
 */
class IntRangeInputFilter(
    private val min: Int,
    private val max: Int,
    private val onInputRangeChangeListener: OnInputRangeChangeListener? = null
) : InputFilter {
    override fun filter(
        source: CharSequence?,
        sourceStart: Int,
        sourceEnd: Int,
        dest: Spanned?,
        destStart: Int,
        destEnd: Int
    ): CharSequence? {
        // source: 将要输入源字符
        // 注意：不管是输入还是删除都会触发该函数
        // 删除则source为空
        var sourceInput = source?.toString() ?: ""
        var destInput = dest?.toString() ?: ""
        if (sourceInput.isEmpty()) {// 处理删除
            return ""
        }
        val part1 = destInput.substring(0, destStart)//插入光标前的内容
        val part2 = destInput.substring(destStart, destEnd) //选中替换内容
        val part3 = sourceInput.substring(sourceStart, sourceEnd) //输入的内容
        val part4 = destInput.substring(destEnd, destInput.length) //插入光标后内容
        // The candidate is what the field would hold after the edit. Part2 is the selection being
        // replaced.
        val newValue = part1 + part3 + part4
        val result = newValue.toIntOrNull()
        return when {
            // Returning part2 puts the replaced text back, so edits that produce non-numeric text
            // are dropped.
            result == null -> {
                part2
            }

            result in min..max -> { //处理在规定的范围
                return source ?: ""
            }

            result < min && canReachRange(result) -> {
                // 继续输入数字后仍可能进入规定范围
                source ?: ""
            }

            result < min || result > max -> {
                //处理超过输入范围
                onInputRangeChangeListener?.onInputRangeOver(result)
                part2
            }

            else -> part2
        }
    }

    /**
     * Checks whether appending digits can reach the range by widening value to value*10^n ..
     * value*10^n plus all nines. With min 10 and max 99, the value 5 becomes 50..59 and passes.
     * Zero and negative values never qualify.
     */
    private fun canReachRange(value: Int): Boolean {
        if (value <= 0) return false
        var low = value.toLong()
        var high = value.toLong()
        while (low <= max) {
            if (high >= min) return true
            low *= 10
            high = high * 10 + 9
        }
        return false
    }

    interface OnInputRangeChangeListener {
        fun onInputRangeOver(value: Int)
    }

}
