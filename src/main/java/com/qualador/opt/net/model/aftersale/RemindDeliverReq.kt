/*
 * Holds two identifier strings, both defaulting to empty, so it can be built with no arguments.
 */
package com.qualador.opt.net.model.aftersale

import androidx.annotation.Keep

@Keep
data class RemindDeliverReq(
    val productNo: String = "",
    val recyclerOrderNo: String = ""
)
