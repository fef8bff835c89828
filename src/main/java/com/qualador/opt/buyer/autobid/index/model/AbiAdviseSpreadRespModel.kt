/*
 * Holds one advised entry: product, SKU, level and goods identifiers with names, plus count,
 * price, index and properties. Missing fields default to zero or empty.
 */
package com.qualador.opt.buyer.autobid.index.model

import androidx.annotation.Keep

@Keep
data class AbiAdviseSpreadRespModel(
        var count: Int = 0,
        var goodsCode: String = "",
        var goodsName: String = "",
        var index: Int = 0,
        var levelId: Int = 0,
        var levelName: String = "",
        var price: Int = 0,
        var productId: Int = 0,
        var productName: String = "",
        var properties: List<Property> = emptyList(),
        var skuId: Int = 0,
        var skuName: String = ""
) {
    /**
     * One attribute of the entry, flagged by whether it counts as standard.
     */
    @Keep
    data class Property(
            var propertyId: Int = 0,
            var propertyName: String = "",
            var standard: Boolean = false
    )
}
