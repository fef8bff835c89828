/*
 * Describes one product in an after-sale application detail; each field has a default, so absent
 * data becomes -1, empty text, null, false or zero.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class ApplyAfterSaleDetailProduct(
    val status: Int = -1,
    val levelName: String = "",
    val productName: String = "",
    val sku: String = "",
    val price: Number? = null,
    val productCode: String = "",
    val sealingBagNo: String = "",
    val imei: String = "",
    val isLiangJiShenKuCun: Boolean = false,
    val mainTitle: String? = null,
    val viceTitle: String? = null,
    val qualityName: String? = null,
    val showQualityName: Boolean = false,
    val saleStandard: Int = 0
) : ApplyAfterSaleDetail {
    /**
     * Taken from the enum rather than the constructor, so every instance reports the product type.
     */
    override val type: Int = ApplyAfterSaleDetailEnum.AFTERSALE_PRODUCT.type
}
