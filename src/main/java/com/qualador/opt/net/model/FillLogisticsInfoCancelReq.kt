/*
 * Carries the supply order number to cancel, with an optional order number.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class FillLogisticsInfoCancelReq(
        val supplyOrderNo: String,
        var orderNo: String? = null
)
