/*
 * Holds one after-sale quotation or return record as an immutable value. Every property is
 * nullable or has a default, so an instance can be built with no arguments, and the data class
 * supplies copy and equality.
 */
package com.qualador.opt.buyer.aftersalev1.entity

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class BaseQuotationReturnModel(
    val levelId: Int? = null,
    val levelName: String? = null,
    val price: BigDecimal? = null,
    val productId: Int? = null,
    val productName: String? = null,
    val productNo: String? = null,
    val returnSerialNo: String? = null,
    val sku: Int? = null,
    val skuName: String? = null,
    val status: Int? = null,
    val statusName: String? = null,
    val orderNo: String? = null, val isFromCanRequireAfterSale: Boolean = false,
    val returnDocumentType: Int = -1, val isNoWorryReturn: Boolean = false, val mainTitle: String? = null,
    val viceTitle: String? = null,
    val qualityName: String? = null,
    val showQualityName: Boolean = false,
    val saleStandard: Int = 0,
    val tips: String? = "",
    val showCanUrge: Boolean = false
)
