/*
 * Describes one pricing property by name and id, and lists each allowed value with its own id.
 */
package com.qualador.opt.buyer.autobid.batchbid.net.model

import androidx.annotation.Keep

@Keep
data class NBidPropertyListResp(
    val pricePropertyValues: List<PricePropertyValue> = emptyList(),
    val propertyName: String = "",
    val propertyNameId: Int = 0
) {
    @Keep
    data class PricePropertyValue(
        val pricePropertyValue: String = "",
        val propertyValueId: Int = 0
    )
}
