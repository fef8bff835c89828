/*
 * Holds one return detail entry and gives every field a default, so a missing value becomes an
 * empty string, empty list, zero or -1 rather than null.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class ReturnDetailListItemModel(
        val address: String = "",
        val logisticsCoop: String = "",
        val logisticsSerialNo: String = "",
        val operateTime: Long = -1,
        val operationName: String = "",
        val operator: String = "",//操作人
        val phoneNo: String = "",
        val receiver: String = "",
        val returnStatus: String = "",
        val returnReason: String = "",
        val logisticsTrace: List<LogisticsTraceModel> = emptyList(),
        val returnWay: String = "",
        val returningNotice: String = "",
        val returnStatusCode: Int = 0,
        val destCode: String = ""
) : Comparable<ReturnDetailListItemModel> {
    /**
     * Orders items by operateTime, earlier first.
     */
    override fun compareTo(other: ReturnDetailListItemModel): Int {
        // Since operateTime defaults to -1, items left without a time sort ahead of any item with
        // a non-negative time.
        return operateTime.compareTo(other.operateTime)
    }
}
