/*
 * Item bid data: advised, minimum, maximum and current prices as integers, plus quantity and
 * advice text.
 */
package com.qualador.opt.buyer.autobid.batchbid.net.model

import androidx.annotation.Keep

@Keep
data class NBidItemDataResp(
    val advisePrice: Int = 0,
    val adviseTig: String = "",
    val maxPrice: Int = 0,
    val minPrice: Int = 0,
    val price: Int = 0,
    val quantity: Int = 0
)
