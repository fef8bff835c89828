/*
 * Mutable holder for a product return's details; every field defaults to an empty string or zero.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

/**
 * Keep stops code shrinkers from removing or renaming this class and its fields.
 */
@Keep
data class PopProductReturnDetailResp(
    var createDt: String = "",

    var createTimestamp: Long = 0L,

    var logisticsName: String = "",

    var logisticsNo: String = "",

    var reasonDesc: String = "",

    var statusName: String = "",
    var title: String = ""
)
