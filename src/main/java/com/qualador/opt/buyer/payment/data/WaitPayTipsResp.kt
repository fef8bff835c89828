/*
 * Holds a tip text and a link, plus a flag that defaults to false.
 */
package com.qualador.opt.buyer.payment.data

import androidx.annotation.Keep

@Keep
data class WaitPayTipsResp(
    val isEnough: Boolean = false,//false->不够  true->够
    val tips: String? = "",
    val url: String? = ""
)
