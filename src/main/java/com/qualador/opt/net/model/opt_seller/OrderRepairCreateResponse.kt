/*
 * Holds one order number string, which defaults to empty when absent.
 */
package com.qualador.opt.net.model.opt_seller

import androidx.annotation.Keep

@Keep
data class OrderRepairCreateResponse(
    val orderNo: String = "",
)
