/*
 * Holds the return address and operations-centre details passed to
 * ReturnInfoContract.View.loadReturnInfoSuccess.
 */
package com.qualador.opt.seller.order.returngoods.applyreturn.contract

import androidx.annotation.Keep

@Keep
data class ReturnAddressInfoModel(
    // 退货寄件/上门
    val returnLogisticsType: Int,
    // 运营归属地
    val operationalAddress: String,
    // 运营中心
    val operationalCentre: String,
    // 运营中心编号
    val operationalCentreId: Int,
    // 退货地区
    val returnRegion: String,
    // 退货地址
    val returnAddress: String,
    // 省地区编码
    val provinceAreaCode: Int = 0,
    // 市地区编码
    val cityAreaCode: Int = 0,
    // 区 地区编码
    val districtAreaCode: Int = 0,
    // 收货人
    val receiver: String,
    val contactNumber: String
)
