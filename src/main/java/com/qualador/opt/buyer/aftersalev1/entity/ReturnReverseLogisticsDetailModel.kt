package com.qualador.opt.buyer.aftersalev1.entity

import androidx.annotation.Keep

/**
 * 逆向物流信息
 * deliverTypeName	物流信息 发货方式
 */
@Keep
data class ReturnReverseLogisticsDetailModel(
    val cityId: Int = -1,
    val deliverType: Int = 1,
    val districtId: Int = 1,
    val deliverTypeName: String = "",//物流信息 发货方式
    val detailAddress: String = "",
    val expectPickUpDtEnd: Long, //预计上门结束时间
    val expectPickUpDtStart: Long, //预计上门开始时间
    val expressCompanyId: Int = 0,
    val expressCompanyName: String, //物流公司名
    val expressNo: String = "",//物流 单号
    val insuranceAmount: Int, //保价
    val insuranceFeeAmount: Int,//保价费
    val pickUpDt: String = "",//上门取件时间
    val receiveCenterDetailAddress: String = "",//回收中心 地址
    val receiveCenterReceiver: String = "",//回收中心 收货人
    val receiveCenterId: String = "",//回收中心 id
    val receiveCenterName: String = "",//回收中心
    val receiveCenterPhone: String = "",//回收中心 手机号
    val recyclerName: String = "",//回收员
    val recyclerPhoneNo: String = "",//回收员 电话
    val returnOrderNo: String = "",
    val status: Int //枚举值 物流状态
)
