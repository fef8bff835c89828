/*
 * Describes one product with required integer ids and optional text fields, most of which default
 * to null.
 */
package com.qualador.opt.net.model.confirmsale

import androidx.annotation.Keep

/**
 * hasAfterSaleToBeConfirm is nullable but defaults to false, so callers must still handle an
 * explicit null.
 */
@Keep
data class ConfirmShowProductInfo(
    val brandId: Int,
    val categoryId: Int,
    val imei: String? = null,
    val itemCode: String? = null,
    val levelId: Int,
    val levelName: String? = null,
    val productId: Int,
    val productName: String? = null,
    val productNo: String? = null,
    val qualityName: String? = null,
    val skuId: Int,
    val skuName: String? = null,
    val goodNo: String? = null,
    val hasAfterSaleToBeConfirm: Boolean? = false,
    val guaranteedSaleResult: Int? = null
)
