package com.qualador.opt.net.model.aftersale

import androidx.annotation.Keep

/**
 * 物流跟踪信息
 */
@Keep
data class LogisticsTrackModel(
    // 物流公司代码
    val expressSerialNo: String = "",
    // 日期
    val operateDt: String = "",
    // 时间戳
    val operateTimestamp: Long = 0,
    // 描述
    val remark: String = "",
    // 物流单号
    val logisticsSerialNo: String = "",
)
