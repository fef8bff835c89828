/*
 * Request carrying a batch order quantity and a starting price, both required integers.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class CheckMerchantInfoReq(
    val batchOrderQuantity: Int,
    val batchOrderStartPrice: Int
)
