/*
 * String extensions that trim decimal text. Both drop a fractional part made only of zeros, and
 * the second also cuts longer fractions down to a given number of digits.
 */
package com.qualador.opt.optpublic

import java.util.regex.Pattern

/**
 * It checks only the text between the first and second dot. For example, "12.00" gives "12", while
 * "12." and "12.50" come back unchanged.
 */
fun String.sublitDemical(): String {
    var str = this
    if (str.length == 0 || str.isBlank()) {
        return str
    } else {
        val split = str.split(".")
        if (split.size > 1) {
            val pattern = Pattern.compile("[0]+")
            val matcher = pattern.matcher(split[1])
            if (matcher.matches()) {
                str = split[0]
            }
        }
    }
    return str
}

/**
 * It truncates without rounding. With maxNum 2, "3.14159" becomes "3.14", "3.10" stays "3.10", and
 * "1.2.3" becomes "1.2".
 */
fun String.sublitDemical(maxNum: Int): String {
    val maxPointNum = maxNum
    return if (this.length == 0 || this.isBlank()) {
        this
    } else {
        val split = this.split(".")
        if (split.size > 1) {
            val pattern = Pattern.compile("[0]+")
            val matcher = pattern.matcher(split[1])
            if (matcher.matches()) {
                return split[0]
            }
        }
        if (this.contains(".")) { //看看是否包含"."，有些计算结果没小数位,toString()也能输出整数
            if (split[1].length <= maxPointNum) {
                split[0] + "." + split[1].subSequence(0, split[1].length)
            } else {
                split[0] + "." + split[1].subSequence(0, maxPointNum)
            }
        } else {
            this
        }
    }
}
