/*
 * Carries a product's fixed-price and bidding fields in one mutable data class, and only isBidding
 * and isFixedSale lack defaults, so every construction must supply both.
 */
package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep

@Keep
data class NPopProductFixedPriceReq(
    // 一口价
    var fixedPrice: Int? = null,
    // 是否为竞拍业务
    var isBidding: Boolean,
    var isFixedSale: Boolean,
    // 起拍价
    var startPrice: Int? = null,
    // 加价幅度
    var startPriceRange: Int? = null,
    // 竞拍方式
    var bidWay: Int? = null,
    // 是否开价
    var isOpenPrice: Boolean = false,
    // 参考价
    var referencePrice: Int? = null,
    var isSelfing: Int? = null,
    // 订单来源
    var orderResource: Int? = null,
    // 优惠券号
    var couponNo: String? = null,
    // 询价单号
    var inquiryKey: String? = null,
    // 检测方式
    var inspectionType: Int = 0,
    var itemNo: String? = null,
    var jdxCode : String?=null
)
