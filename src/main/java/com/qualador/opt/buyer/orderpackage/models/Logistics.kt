/*
 * Holds one shipment's logistics record: address, operation time, carrier name, tracking number,
 * status, remark and trace info. Non-null strings default to empty, while status and remark
 * default to null.
 */
package com.qualador.opt.buyer.orderpackage.models

import androidx.annotation.Keep

@Keep
data class Logistics(
    val address: String = "",                    //物流地址
    val operateDt: String = "",              //操作时间
    val isAuotDeliver: Boolean = false,                   //是否智能发货
    val logisticsName: String = "",              //物流公司名称
    val logisticsNo: String = "",                //物流单号
    val logisticsStatus: Int? = null,                      //物流状态
    val hasLogisticsTrace: Boolean? = false,               //是否有物流轨迹
    val remark: String? = null,                  //物流备注
    val latestTrackingNode: String? = "",       //物流追踪信息
)
