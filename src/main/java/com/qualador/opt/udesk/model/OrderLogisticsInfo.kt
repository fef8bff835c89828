package com.qualador.opt.udesk.model

import androidx.annotation.Keep

/**
 * 物流信息
 */
@Keep
data class OrderLogisticsInfo(

    /**
     * （来源：物流信息）预约上门时间
     */
    val appointmentDt: String,

    /**
     * （来源：物流信息）取货地址
     */
    val deliverAddress: String,

    /**
     * （来源：物流信息）取货物流信息主键
     */
    val deliverLogisticsInfoId: Int?,

    /**
     * （来源：物流信息）取货联系人
     */
    val deliverName: String,

    /**
     * （来源：物流信息）取货运营中心主键
     */
    val deliverOperationalCentreId: Int? = null,

    /**
     * （来源：物流信息）取货运营中心名称
     */
    val deliverOperationalCentreName: String? = null,

    /**
     * （来源：物流信息）取货联系电话
     */
    val deliverPhone: String? = null,

    /**
     * （来源：物流信息）取货地址-区县主键
     */
    val deliverRegionId: Int? = null,

    /**
     * （来源：物流信息）物流供应商
     */
    val logisticsCoop: Int? = null,

    /**
     * （来源：物流信息）物流供应商名称
     */
    val logisticsCoopName: String? = null,

    /**
     * （来源：物流信息）物流单号
     */
    val logisticsSerialNo: String? = null,

    /**
     * （来源：物流信息）物流类别
     */
    val logisticsType: Int? = null,

    /**
     * （来源：物流信息）收货运营中心主键
     */
    val receiveOperationalCentreId: Long? = null,

    /**
     * （来源：物流信息）收货运营中心名称
     */
    val receiveOperationalCentreName: String? = null,

    /**
     * （来源：物流信息）收货地址
     */
    val receiverAddress: String? = null,

    /**
     * （来源：物流信息）收货联系人
     */
    val receiverName: String? = null,

    /**
     * （来源：物流信息）收货联系电话
     */
    val receiverPhone: String? = null,

    /**
     * （来源：物流信息）备注
     */
    val remarks: String? = null,

    /**
     * （来源：物流信息）状态
     */
    val status: Int? = null
)
