/*
 * Holds one quick-inquiry query result: product, SKU and level names with their IDs, several
 * integer prices and pricing flags. Only status and frequentlyId can change after construction.
 */
package com.qualador.opt.seller.quickinquiry.data

import androidx.annotation.Keep

/**
 * platformReferencePrice, priceSourceType, frequentlyId and maxTicketAddAmount default to -1
 * rather than 0, so a real zero can be told apart from an unset value.
 */
@Keep
data class InquiryQuickQueryRespData(
    val referencePrice: Int? = null,// 卖家中心到手参考价
    val highPrice: Int = 0,
    val guidePrice: Int = 0,// 活动及参考价
    val itemCode: String? = "",// 商品码
    val levelId: Int = 0,
    val levelName: String? = "",
    val productId: Int = 0,
    val productName: String? = "",
    val skuId: Int = 0,
    val skuName: String? = "",
    var status: Int = 0,
    val platformReferencePrice: Int = -1, // 参考价
    val priceSourceType: Int = -1, //价格来源：1-活动价；2-高值价；3-全平台参考价
    var frequentlyId: Long = -1, // 常跟标记
    val maxTicketAddAmount: Double = -1.0, //最大可加价金额/小票
    val inquiryKey: String? = null, //询价信息的key
    val canHighPriceSale: Boolean = false,//一口价可卖
    val p11Price: Int? = 0, //到手价标签
)
