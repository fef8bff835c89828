package com.qualador.opt.net.model.aftersale

import androidx.annotation.Keep

/**
 * 物流各节点的时间与操作描述
 */
@Keep
data class NLocalLogisticsModel(
    val createDt: Long = 0L,
    val createOperation: String = "",
    val deliverDt: Long = 0L,
    val deliverOperation: String = "",
    val payDt: Long = 0L,
    val payOperation: String = "",
    val arrivedDt: Long = 0L,
    val arrivedOperation: String = "",
    val finishDt: Long = 0L,
    val finishOperation: String = "",
)
