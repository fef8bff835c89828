/*
 * Request data for confirming a product, carrying IMEIs, an inspection report number, quantity and
 * optional price and source fields, each with a default.
 */
package com.qualador.opt.seller.sellerpublish.model

import androidx.annotation.Keep

/**
 * Only isSelfing and orderResource are var, so only these can change after construction.
 */
@Keep
data class ConfirmProductModelReq(
    val imeis: List<String>? = emptyList(),

    val inspectionReportNo: String = "",

    val quantity: Int = 0,

    //	起拍价格
    val startPrice: Number? =null

    ,val referencePrice: Number? =null

    ,val isOpenPrice: Boolean =  false

    ,var isSelfing: Int? = null

    // 来源
    , var orderResource: Int? =  null

    // 询价标签
    ,val inquiryKey: String? =  null
)
