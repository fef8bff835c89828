/*
 * Logistics change request body; two fields default to null and two to empty strings.
 */
package com.qualador.opt.seller.order.orderdetails.data

data class LogisticsModifyReq(
    val logisticsCoop: Int? = null,
    val logisticsSerialNo: String = "",
    val supplyOrderNo: String = "",
    val phoneLastFour: String? = null
)
