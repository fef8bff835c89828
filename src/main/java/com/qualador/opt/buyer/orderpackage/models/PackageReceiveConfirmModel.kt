package com.qualador.opt.buyer.orderpackage.models

import androidx.annotation.Keep

/**
 *
 * 描述: 签收二次确认信息
 *
 */
@Keep
data class PackageReceiveConfirmModel(
    val confirmTip: String = "",
    val isSuccess: Boolean = false
)
