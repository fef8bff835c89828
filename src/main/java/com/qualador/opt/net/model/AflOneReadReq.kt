package com.qualador.opt.net.model

import androidx.annotation.Keep

/**
 * <b>标记单条消息已读</b>
 */
@Keep
data class AflOneReadReq(val msgPushWin: Int, val id: String)
