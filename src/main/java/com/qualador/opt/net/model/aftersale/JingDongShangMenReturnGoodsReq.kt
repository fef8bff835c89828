package com.qualador.opt.net.model.aftersale

import androidx.annotation.Keep

/**
 * 京东上门取件退货请求
 */
@Keep
data class JingDongShangMenReturnGoodsReq(
    var cityId: Int = 0,
    var detailAddress: String = "",
    var districtId: Int = 0,
    var expectPickUpTimeEnd: String = "",
    var expectPickUpTimeStart: String = "",
    var isInsurance: Boolean = false,
    var provinceId: Int = 0,
    var recyclerName: String = "",
    var recyclerPhone: String = "",
    var returnOrderNos: MutableList<String> = mutableListOf()
)
