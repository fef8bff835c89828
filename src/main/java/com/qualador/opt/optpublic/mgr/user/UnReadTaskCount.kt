package com.qualador.opt.optpublic.mgr.user

import androidx.annotation.Keep

/**
 * 未读任务数量（getUnreadTaskCount 返回）, per role; null counts as 0.
 */
@Keep
data class UnReadTaskCount(
    val buyerUnreadNum: Int? = null,
    val sellerUnreadNum: Int? = null
)
