/*
 * Mutable request holding a logistics serial number and an order number, both empty by default.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class CheckSelfDeliverReq(
    var logisticsSerialNo: String = "",
    var orderNo: String = ""
)
