/*
 * Holds one reverse-logistics trace entry: its operation time and remark.
 */
package com.qualador.opt.buyer.aftersalev1.entity

import androidx.annotation.Keep

@Keep
data class ReverseLogisticsTraceDetailModel(
    val operateDt: Long,
    val traceRemark: String
)
