/*
 * Carries the paging values and optional filters for a supply order list query; page size defaults
 * to 20 and status to -1.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its properties, so their
 * names stay as written.
 */
@Keep
data class OrderListModelReq(
    var pageIndex: Int = 0,
    var startCreateTime: Long? = null,
    var endCreateTime: Long? = null,
    var status: Int? = -1,
    var supplyOrderNo: String? = null,
    val pageSize: Int = 20,
    val supplierId: Int? = null,
    var hasAppointmentExpress: Boolean? = null
)
