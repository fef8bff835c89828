package com.qualador.opt.pop.product.relaunch.data.relaunch_product

import androidx.annotation.Keep

/**
 *@ClassName: InquiryQuickQueryRespData
 *@Description: 返回类，int 基本类型，尽量不要传空
 */
@Keep
data class InquiryQuickQueryRespData(
    val referencePrice: Int? = null,
    val highPrice: Int = 0,
    val guidePrice: Int = 0,
    val itemCode: String? = "",
    val levelId: Int = 0,
    val levelName: String? = "",
    val productId: Int = 0,
    val productName: String? = "",
    val skuId: Int = 0,
    val skuName: String? = "",
    var status: Int = 0,
    val platformReferencePrice: Int = -1,       //平台参考价
    val priceSourceType: Int = -1,
    val maxTicketAddAmount: Double = -1.0,      //报价
)
