package com.qualador.opt.seller.receivedquote.receivedquotelist

import androidx.annotation.Keep

/**
 * 状态筛选项
 */
@Keep
data class StatusItem(
    val statusId: Int,
    val statusName: String
)
