package com.qualador.opt.optpublic.setting.rejectaddress

import androidx.annotation.Keep

/**
 *
 *退回商品
 */
@Keep
data class ReturnAddressInfoModel(
    val returnLogisticsType: Int,
    val operationalAddress: String,
    val operationalCentre: String,
    val operationalCentreId: Int,
    val returnRegion: String,
    val returnAddress: String,
    val provinceAreaCode: Int = 0,
    val cityAreaCode: Int = 0,
    val districtAreaCode: Int = 0,
    val receiver: String,
    val contactNumber: String,
    val isNeedSupplyAddress: Boolean = false
)
