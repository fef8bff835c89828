/*
 * Builds upload file names from the current time in milliseconds plus a three-digit random suffix.
 */
package com.qualador.opt.net.oss

import java.util.Random

object IDUtils {
    /**
     * 图片名生成
     */
    fun genRandomImageName(): String {
        val millis = System.currentTimeMillis()
        val rand = Random()
        // Gives 0 to 998, zero-padded below, so 7 becomes "007".
        val randomInt = rand.nextInt(999)
        val ints = String.format("%03d", randomInt)
        // For example 1234567890123 and "007" give "1234567890123007".
        return millis.toString() + ints
    }
}
