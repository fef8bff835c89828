/*
 * Single-field request model holding a supply order number, empty by default.
 */
package com.qualador.opt.net.model.supplier

import androidx.annotation.Keep

@Keep
data class CancelDeliveryReq(
    val supplyOrderNo: String = ""
)
