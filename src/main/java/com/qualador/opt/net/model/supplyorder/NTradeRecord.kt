/*
 * Holds one trade entry, with its name, description and time, each defaulting to empty or zero.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class NTradeRecord(
    val tradeDescribe: String = "",
    val tradeName: String = "",
    val tradeTime: Long = 0
)
