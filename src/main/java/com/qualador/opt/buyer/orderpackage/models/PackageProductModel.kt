package com.qualador.opt.buyer.orderpackage.models

import androidx.annotation.Keep

/**
 *
 * 描述:包裹里货品信息
 */
@Keep
data class PackageProductModel(
    val deliveryType: Int? = null,
    val deliveryTypeName: String? = null,
    val discountServiceFee: Int? = null,
    val isCanbeCompensation: Boolean = false,
    val isRemindDeliver: Boolean = false,
    val levelName: String? = null,
    val masterMapUrl: String? = null,
    val orderId: Int? = null,
    val orderNo: String? = null,
    val packageNo: String? = null,
    val productId: Int? = null,
    val productName: String? = null,
    val productNo: String? = null,
    val productStatus: Int? = null,
    val productStatusName: String? = null,
    val productTip: String? = null,
    val recyclerOrderNo: String? = null,
    val returnDocumentId: Int? = null,
    val returnOrderNo: String? = null,
    val returnStatus: Int? = null,
    val returnStatusName: String? = null,
    val saleAmount: Int? = null,
    val sealingBagNo: String? = null,
    val serviceFee: Int? = null,
    val skuName: String? = null,
    val totalAmount: Int? = null,
    val mainTitle: String? = null,
    val viceTitle: String? = null,
    val qualityName: String? = null,
    val showQualityName: Boolean = false,
    val saleStandard: Int = 0
)
