package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

/**
 * 价格区间bean
 */
@Keep
data class NPriceRangeListRsp(
    val basePrice: Int = -1,
    val priceName: String = "",
    val rangePriceList: List<Int> = emptyList(),
)
