/*
 * Request with mutable var fields; totalPrice and totalQuantity default to -1.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class ModifyOrderNumAndStartPriceReq(
    var supplyOrderNo: String = "",
    var totalPrice: Int = -1,
    var totalQuantity: Int = -1,
)
