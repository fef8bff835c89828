package com.qualador.opt.p.accurategrading.model

import androidx.annotation.Keep

/**
 * 属性
 */
@Keep
data class Property(
    var alias: String = "",
    var id: Int = 0,
    var illustration: Illustration? = null,
    var isSkuProperty: Boolean = false,
    var name: String = "",
    var order: Int = 0,
    var pricePropertyValues: List<PricePropertyValue> = listOf(),
    var type: Int = 0,
    var typeName: String = "",
)
