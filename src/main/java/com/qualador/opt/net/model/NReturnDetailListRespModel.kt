/*
 * Holds one return's detail fields, including its logistics trace; every field has a default, so
 * an absent value reads as an empty string or list, a status code of 0, or an operate time of -1.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class NReturnDetailListRespModel(
    val address: String = "",
    val logisticsCoop: String = "",
    val logisticsSerialNo: String = "",
    val operateTime: Long = -1L,
    val operationName: String = "",
    val operator: String = "",
    val phoneNo: String = "",
    val receiver: String = "",
    val returnStatus: String = "",
    val returnReason: String = "",
    val logisticsTrace: List<LogisticsTraceModel> = emptyList(),
    val returnWay: String = "",
    val returnStatusCode: Int = 0,
    val returningNotice: String = "",
    val destCode: String = "",
)
