/*
 * Paged history version query whose defaults set enable to 1 and fix updateDt.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class NHistoryVersionReq(
    val pageIndex: Int = 0,
    val pageSize: Int = 0,
    val enable: Int = 1,
    val updateDt: Long = 1609430400000
)
