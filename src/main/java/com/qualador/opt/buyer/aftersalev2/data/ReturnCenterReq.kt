/*
 * Request body carrying a list of numbers, empty rather than null by default.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class ReturnCenterReq(
    val listNos: List<String> = ArrayList()
)
