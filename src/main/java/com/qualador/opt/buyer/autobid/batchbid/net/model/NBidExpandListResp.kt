/*
 * Holds one row of an expanded bid list: goods and SKU identifiers, level, current and advised
 * prices, count, status and its properties. Every field has a default, so an instance can be built
 * with no arguments.
 */
package com.qualador.opt.buyer.autobid.batchbid.net.model

import androidx.annotation.Keep
import collections.CollectionUtils

@Keep
data class NBidExpandListResp(
    val goodsCode: String = "",
    val adviseCode: String = "",
    val adviseCodeName: String = "",
    val advisePrice: Double = 0.0,
    val count: Int = 0,
    val index: Int = 0,
    val levelId: Int = 0,
    val levelName: String = "",
    val price: Double = 0.0,
    val productId: Int = 0,
    val goodsName: String = "",
    val skuId: Int = 0,
    val skuName: String = "",
    val status: Int = 0,
    val properties: List<Property> = CollectionUtils.emptyList()
) {
    /**
     * Each property pairs an id and name with a standard flag, false by default.
     */
    @Keep
    data class Property(
        val propertyId: Int = 0,
        val propertyName: String = "",
        val standard: Boolean = false
    )
}
