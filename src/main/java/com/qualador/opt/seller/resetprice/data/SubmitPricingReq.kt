/*
 * Request body for submitting a reset price. Only productSerialNo is required; the other fields
 * default to null, and isAppointmentOperator defaults to false.
 */
package com.qualador.opt.seller.resetprice.data

import androidx.annotation.Keep

@Keep
data class SubmitPricingReq(
    val pricingScene:Int?=null,//定价场景
    val productSerialNo: String,//商品的序列号
    val rangePrice: Int?=null,//显示价格
    val startPrice: Int?=null,//起拍价格
    val fixPrice: Int?=null,//固定价格
    val fixPriceBidWay: Int?=null,//固定价格提交方式
    val ticketNo:String?=null,
    val startPriceBidWay: Int?=null,//起拍价格提交方式
    val isAppointmentOperator:Boolean?=false,
)
