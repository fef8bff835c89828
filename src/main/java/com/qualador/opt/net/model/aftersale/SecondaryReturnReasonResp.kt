package com.qualador.opt.net.model.aftersale

import androidx.annotation.Keep

/**
 * 二次原因
 */
@Keep
data class SecondaryReturnReasonResp(
    val childReasons: List<ChildReason>? = emptyList(),
    val reasonRemark: ReasonRemark? = ReasonRemark(),
    val reasonType: Int = 0
)
