package com.qualador.opt.seller.order.orderdelivery.model

import androidx.annotation.Keep
import com.qualador.opt.seller.order.orderdelivery.vm.AppointmentTimeResp

/**
 * @description 预约取件时间类型
 */
@Keep
data class LogisticsAppointTimes(
    val logisticsCode: Int? = null, val logisticsDesc: String? = null,
    val appointTimes: MutableList<AppointmentTimeResp> = mutableListOf()
)
