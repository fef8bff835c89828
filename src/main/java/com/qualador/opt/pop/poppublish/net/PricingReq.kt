package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep

/**
 * Every field defaults to null except isAppointmentOperator, which defaults to false.
 */
@Keep
data class PricingReq(
    var bidWay: Int? = null, //定价方式 竞拍
    var fixedSaleBidWay:Int? = null,//定价方式 定卖
    var couponNo: String? = null,//定价面额
    var fixedPrice: Int? = null, //定卖价格，结算价格
    var itemNo: String? = null,//商品编号
    var pricingScene: Int? = null,//定价场景
    var startPrice: Int? = null, //起拍价格，竞拍价格
    var isAppointmentOperator: Boolean? = false //是否是指派拍卖专场商品定价
)
