/*
 * Groups a product id and name with its list of OrderRepairEvent entries.
 */
package com.qualador.opt.net.model.opt_seller

import androidx.annotation.Keep

@Keep
data class OrderRepairProduct(
    val productId: Int = 0,
    val productName: String = "",
    val repairEvents: List<OrderRepairEvent> = arrayListOf(),
)
