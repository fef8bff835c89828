/*
 * Holds the express-delivery details of an order package: address, tracking number, recycler name
 * and phone, logistics trace entries and the recycler orders inside. Every field has a default, so
 * each class can be built with no arguments.
 */
package com.qualador.opt.buyer.orderpackage.net.models

import androidx.annotation.Keep

@Keep
data class OrderPackageExpressInfoRespModel(
    val address: String = "",//收货地址
    val deliverNo: String = "",//快递单号
    val recyclerName: String = "",
    val phone: String = "",//回收人手机
    val logisticTrace: List<LogisticTrace> = emptyList(),// 物流记录
    val packageReyclerOrders: List<PackageReyclerOrder> = emptyList(),// 包裹内的回收单
) {

    /**
     * One logistics trace entry; unlike the other strings, latestTrackingNode may be null.
     */
    @Keep
    data class LogisticTrace(
        val operateTime: Long = 0,
        val packageTrace: String = "",
        val latestTrackingNode: String? = ""
    )

    @Keep
    data class PackageReyclerOrder(
        val productQuantity: Int = 0,
        val recyclerOrderNo: String = "",
    )
}
