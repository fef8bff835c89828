/*
 * Holds a product quality confirmation result: product, level, SKU and category ids, several
 * prices, sale flags and per-property quality answers. Every field has a default, so Kotlin also
 * emits a no-argument constructor and absent values become zero, empty, false or null.
 */
package com.qualador.opt.seller.sellerpublish.model

import androidx.annotation.Keep

@Keep
data class ApplyConfirmProductQualityResp(
    val levelId: Int = 0,
    val levelName: String = "",
    val productId: Int = 0,
    val productName: String = "",
    val qualityProblem: Boolean = false,
    val qualityProperties: List<QualityPropertyQuality> = emptyList(),
    val referencePrice: Number? = null,
    val p2Price: Number? = null,
    val p11Price: Number? = null,
    val skuId: Int = 0,
    val itemCode: String = "",
    val skuName: String = "",
    val categoryId: Int = 0,
    val categoryName: String = "",
    val isOpenPrice: Boolean = false,
    val platformReferencePrice: Int = 0,
    val priceSourceType: Int = 0,
    val guaranteedSaleJudgeResult: Int = 0,
    val maxTicketAddAmount: Double = 0.0,
    val inquiryKey: String? = null,
    val canHighPriceSale: Boolean = false,
) {
    /**
     * One quality property, pairing a name and value with their numeric ids.
     */
    @Keep
    data class QualityPropertyQuality(
        val propertyName: String = "",
        val propertyNameId: Int = 0,
        val propertyValue: String = "",
        val propertyValueId: Int = 0,
        val caseStepType: Int = 0,
        val type: Int = 0,
    )
}
