/*
 * Holds paging, time-range, type and keyword filters for a bill list request.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

/**
 * Defaults: page index 0, size 20, every other filter null.
 */
@Keep
data class DaiPaiBillListReq(
    var pageIndex: Int = 0,
    var pageSize: Int = 20,
    var startTimeStamps: Long? = null,
    var endTimeStamps: Long? = null,
    var type: MutableList<Int>? = null,
    var lastMonth: String? = null,
    var lastYear: String? = null,
    var nowMonth: String? = null,
    var nowYear: String? = null,
    var keyWord: String? = null
)
