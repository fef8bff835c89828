/*
 * Bundles the cancel tip and reasons; getCancelInfo sets either to null when its call fails.
 */
package com.qualador.opt.buyer.orderdetail.models

import androidx.annotation.Keep

@Keep
data class CancelInfo(
    val cancelOrderTipRespModel: CancelOrderTipRespModel? = null,
    val cancelReasons: List<CancelReason>? = null
)
