/*
 * Holds the values of a relaunch confirm submission; auctionPrice, inquiryKey, itemDraftNo and
 * itemNo must be passed, while scene defaults to 10.
 */
package com.qualador.opt.net.model.confirmsale

import androidx.annotation.Keep

@Keep
data class RelaunchConfirmSubmitParam(
    // 参考价
    val referencePrice: Number? = null,
    val auctionPrice: Number,
    // 重新发布方式码
    val auctionWayCode: Int? = null,
    // 优惠卷 code
    val couponNo: String? = null,
    // 参考询价单号
    val inquiryKey: String,
    val itemDraftNo: String,
    val itemNo: String,
    val onlyFixPriceSale: Boolean = false,
    val scene: Int = 10,
)
