/*
 * Holds the form for a door-to-door pickup of returned goods, checks that it is complete, and
 * copies it into a JingDongShangMenReturnGoodsReq for the network layer. isValid does all of the
 * checking; the conversion copies the fields as they are.
 */
package com.qualador.opt.buyer.aftersalev1.entity

import com.qualador.opt.net.model.aftersale.JingDongShangMenReturnGoodsReq

/**
 * isValid treats a 0 id or an empty string, which are the defaults, as missing, so a default-built
 * entity is never valid; isInsurance is not checked because either value is allowed. The
 * conversion passes a new mutable copy of returnOrderNos, so the request's list does not share
 * this entity's list.
 */
data class JingDongShangMenReturnGoodsReqEntity(
    var cityId: Int = 0, //城市id
    var detailAddress: String = "", //详细地址
    var districtId: Int = 0, //县/区id
    var expectPickUpTimeEnd: String = "", //预计上门取件时间（结束）
    var expectPickUpTimeStart: String = "", //预计上门取件时间（开始）
    var isInsurance: Boolean = false,//是否购买保价服务
    var provinceId: Int = 0,//省id
    var recyclerName: String = "", //回收员姓名
    var recyclerPhone: String = "", //回收员手机号
    var returnOrderNos: List<String> = listOf(), //回收单ids
) {
    /**
     * 校验字段是否合法
     * */
    fun isValid() =
        cityId != 0 &&
                detailAddress.isNotEmpty() &&
                districtId != 0 &&
                expectPickUpTimeEnd.isNotEmpty() &&
                expectPickUpTimeStart.isNotEmpty() &&
                provinceId != 0 &&
                recyclerName.isNotEmpty() &&
                recyclerPhone.isNotEmpty() &&
                returnOrderNos.isNotEmpty()

    /**
     * 实体转为网络请求实体
     * */
    fun toJingDongShangMenReturnGoodsReq() =
        JingDongShangMenReturnGoodsReq(
            cityId,
            detailAddress,
            districtId,
            expectPickUpTimeEnd,
            expectPickUpTimeStart,
            isInsurance,
            provinceId,
            recyclerName,
            recyclerPhone,
            returnOrderNos.toMutableList()
        )
}
