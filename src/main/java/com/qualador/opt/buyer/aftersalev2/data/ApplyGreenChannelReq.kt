/*
 * Request carrying one order number; @Keep shields it from shrinking and renaming.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class ApplyGreenChannelReq(
    val orderNo: String = "",
)
