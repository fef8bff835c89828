/*
 * Immutable order record nesting goods lines as OrderDetail items and status history as Log items;
 * type, status and delivery are bare Int codes.
 */
package com.qualador.opt.buyer.orderlist.net

import androidx.annotation.Keep

/**
 * adjustAmount, carrierLogisticsConfirmed, the driver fields, loadingDt and remark may be null;
 * others are required.
 */
@Keep
data class AflOrderResp(
    ////订单编号
    val code: String,
    //// 订单名称
    val orderName: String,
    ////订单类型
    val type: Int,
    //订单状态
    val status: Int,
    ////订单子状态
    val subStatus: Int,
    ////尾款金额（换算成元）
    val totalAmount: Double,
    ////调价金额（换算成元）
    val adjustAmount: String?,
    ////定金金额（换算成元）
    val depositAmount: Double,
    ////创建时间
    val createDt: String,
    ////定金报价单编号
    val quotationDocumentCode: String,
    ////定金报价单名称
    val quotationDocumentName: String,
    ////交易方式
    val deliveryType: Int,
    //订单详情
    val details: List<OrderDetail>,

    val logs: List<Log>,
    ////应付款时间
    val payEndDt: Long,

    val carrierLogisticsConfirmed: Int?,

    val driver: String?,

    val driverPhone: String?,

    val driverCarNo: String?,

    val loadingDt: String?,

    val remark: String?
)
