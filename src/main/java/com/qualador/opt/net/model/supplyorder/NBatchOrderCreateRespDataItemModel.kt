/*
 * Holds a supply order's id, number, base price and quantity, which default to zero or empty.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class NBatchOrderCreateRespDataItemModel(
    val basePrice: Int = 0,
    val id: Int = 0,
    val supplyOrderNo: String = "",
    val totalQuantity: Int = 0
)
