/*
 * Holds one bid-list response as a tree: product, level and SKU fields over a list of goods, and
 * each goods entry carries its own properties.
 */
package com.qualador.opt.buyer.autobid.batchbid.net.model

import androidx.annotation.Keep

/**
 * Every field has a default, so values that are absent read as zero, false or empty.
 */
@Keep
data class NBidListResp(
    val count: Int = 0,
    val index: Int = 0,
    val levelId: Int = 0,
    val levelName: String = "",
    val productId: Int = 0,
    val productName: String = "",
    val skuId: Int = 0,
    val skuName: String = "",
    val goodsApiList: List<GoodsApi> = emptyList()
) {
    /**
     * Each goods entry carries an advised price beside its own price.
     */
    @Keep
    data class GoodsApi(
        val adviseCodeName: String = "",
        val advisePrice: Double = 0.0,
        val price: Double = 0.0,
        val goodsCode: String = "",
        val goodsName: String = "",
        val index: Int = 0,
        val levelId: Int = 0,
        val skuId: Int = 0,
        val status: Int = 0,
        val properties: List<Property> = emptyList()
    ) {
        @Keep
        data class Property(
            val propertyId: Int = 0,
            val propertyName: String = "",
            val standard: Boolean = false//是否达标
        )
    }
}
