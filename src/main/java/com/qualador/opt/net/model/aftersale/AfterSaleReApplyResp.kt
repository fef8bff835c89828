/*
 * Every property has a default value, so Kotlin also generates a no-argument constructor for this
 * class and for each nested class. Nullable properties default to null; the rest default to empty
 * text, empty lists, 0 or an empty ProductDetailModel. @Keep marks all four classes to be kept
 * when the code is shrunk.
 */
package com.qualador.opt.net.model.aftersale

import androidx.annotation.Keep

/**
 * The latest after-sale application of a return, loaded to fill the re-apply screen.
 */
@Keep
data class AfterSaleReApplyResp(
    val productDetailModel: ProductDetailModel = ProductDetailModel(),
    val auditResponseModel: AuditResponseModel? = null,
    val picAttachments: List<Attachment> = emptyList(),
    val videoAttachments: List<Attachment> = emptyList(),
    val remark: String? = null,
    val sealingBagFlag: Int? = null,
    val returnDocumentType: Int = 0
) {
    @Keep
    data class ProductDetailModel(
        val productNo: String = "",
        val imei: String = "",
        val sealingBagNo: String = "",
        val productName: String = "",
        val levelName: String = "",
        val skuName: String = "",
        val price: Double? = null,
        val mainTitle: String? = null,
        val viceTitle: String? = null,
        val qualityName: String? = null
    )

    @Keep
    data class AuditResponseModel(
        val resultName: String? = null,
        val totalRemark: String? = null
    )

    @Keep
    data class Attachment(
        val filePath: String = "",
        val fileCode: String = ""
    )
}
