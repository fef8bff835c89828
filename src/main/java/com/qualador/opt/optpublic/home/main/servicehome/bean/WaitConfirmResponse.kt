/*
 * Holds a decoded wait-confirmation response whose defaults turn missing fields into zero counts,
 * null data or an empty message, and Data adds its three counts into one total.
 */
package com.qualador.opt.optpublic.home.main.servicehome.bean

import androidx.annotation.Keep

@Keep
data class WaitConfirmResponse(
    val data: Data? = null,
    val code: Int = 0,
    val resultMessage: String = ""
) {

    @Keep
    data class Data(
        /**
         * opt待确认数量
         */
        val optWaitConfirmCount: Int = 0,

        /**
         * 拍拍待确认数量
         */
        val paipaiWaitConfirmCount: Int = 0,

        /**
         * pop待确认数量
         */
        val popWaitConfirmCount: Int = 0
    ) {
        /**
         * Adds the three counts as plain Int values; for example, counts of 2, 0 and 5 give 7, and
         * a Data built with all defaults gives 0.
         */
        fun total(): Int {
            return optWaitConfirmCount + paipaiWaitConfirmCount + popWaitConfirmCount
        }
    }
}
