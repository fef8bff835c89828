/*
 * Order-confirm parameters; isBeauty and saleGoodsNo are required, the other fields are optional.
 */
package com.qualador.opt.service.bean

import androidx.annotation.Keep

@Keep
data class BuyerConfirmOrder(
    val isBeauty: Boolean,
    val saleGoodsNo: String,
    val goodsNo: String? = null,
    val saleReportNo: String? = null,
) : IParam
