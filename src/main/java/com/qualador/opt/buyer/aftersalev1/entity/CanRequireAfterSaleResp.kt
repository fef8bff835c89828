/*
 * Holds the after-sale eligibility details for one product line and converts them into an
 * AfterSaleListResp. Every property is nullable except showQualityName and saleStandard, which
 * default to false and 0. A no-argument instance therefore maps to a list response whose fields
 * are null apart from those two defaults and the true source flag.
 */
package com.qualador.opt.buyer.aftersalev1.entity

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class CanRequireAfterSaleResp(
    val leftMinute: Long? = null,
    val levelId: Int? = null,
    val levelName: String? = null,
    val price: BigDecimal? = null,
    val productId: Int? = null,
    val productName: String? = null,
    val productNo: String? = null,
    val sku: Int? = null,
    val orderNo: String? = null,
    val skuName: String? = null,
    val status: Int? = null,
    val statusName: String? = null,
    val mainTitle: String? = null,
    val viceTitle: String? = null,
    val qualityName: String? = null,
    val showQualityName: Boolean = false,
    val saleStandard: Int = 0
) {
    /**
     * Converts to the shared list shape: leftMinute stays on the outer response and every other
     * field moves into baseQuotationReturnModel. isFromCanRequireAfterSale is always set true here.
     */
    fun map2commonResp() = AfterSaleListResp(
        leftMinute = leftMinute
    ).apply {
        // The nested model is set inside apply because baseQuotationReturnModel is assigned after
        // AfterSaleListResp is constructed, not passed to its constructor.
        baseQuotationReturnModel = BaseQuotationReturnModel(
            levelId = levelId,
            levelName = levelName,
            price = price,
            productId = productId,
            productName = productName,
            productNo = productNo,
            sku = sku,
            skuName = skuName,
            status = status,
            statusName = statusName,
            orderNo = orderNo,
            isFromCanRequireAfterSale = true,
            mainTitle = mainTitle,
            viceTitle = viceTitle,
            qualityName = qualityName,
            showQualityName = showQualityName,
            saleStandard = saleStandard,
        )
    }
}
