/*
 * Logistics edit request: driver, phone, plate number, loading time and remark, all required
 * non-null strings.
 */
package com.qualador.opt.buyer.orderdetail.models

import androidx.annotation.Keep

@Keep
data class EditLogisticsReq(
    val driver: String, // 司机
    val driverPhone: String, // 电话
    val driverCarNo: String, // 车牌号
    val loadingDt: String, // 装车时间
    val remark: String // 备注
)
