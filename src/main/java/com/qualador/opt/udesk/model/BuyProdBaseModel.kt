/*
 * Describes one purchased product with its price, level, SKU, status and quality fields; every
 * field is nullable or has a default, so an instance can be built from partial data.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class BuyProdBaseModel(
        val levelName: String? = null,
        val price: BigDecimal? = null,
        val productId: Int? = null,
        val productName: String? = null,
        val productNo: String? = null,
        val orderNo: String? = null,
        val skuName: String? = null,
        val status: Int? = null,
        val statusName: String? = null,
        val levelId: Int? = null,
        val returnSerialNo: String? = null,
        val sku: Int? = null,
        val isFromCanRequireAfterSale: Boolean = false,
        val returnDocumentType: Int = -1,
        val mainTitle: String? = null,
        val viceTitle: String? = null,
        val qualityName: String? = null,
        val showQualityName: Boolean = false,
        val saleStandard: Int = 0
)
