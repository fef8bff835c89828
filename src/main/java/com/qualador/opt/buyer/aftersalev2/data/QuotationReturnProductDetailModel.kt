/*
 * Immutable record of one product in a quotation return, covering brand, grade level, SKU, price,
 * titles and quality name; unknown ids and titles default to null.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

/**
 * The price field is typed as Number, so callers must convert it to a concrete type before doing
 * arithmetic or formatting.
 */
@Keep
data class QuotationReturnProductDetailModel(
        val brandId: Int? = null,
        val brandName: String = "",
        val imei: String = "",
        val sealingBagNo: String = "",
        val levelId: Int? = null,
        val levelName: String = "",
        val price: Number? = null,
        val productId: Int? = null,
        val productName: String = "",
        val productNo: String = "",
        val sku: Int? = null,
        val skuName: String = "",
        val saleOrderType: Int = 0,
        val mainTitle: String? = null,
        val viceTitle: String? = null,
        val qualityName: String? = null,
        val showQualityName: Boolean = false,
)
