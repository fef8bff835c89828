package com.qualador.opt.optpublic.setting.msgsubscribe

import androidx.annotation.Keep

/**
 * 消息管理model
 */
@Keep
data class MsgSystemRespModel(
    val messageNo: String,
    val subscriptionDesc: String?,
    val subscriptionName: String,
    var status: Int,
    val messageGroup: Int
)
