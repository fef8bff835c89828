/*
 * Message page request; lastId defaults to null and the other fields are required.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class AflMsgBannerReq(
    val msgPushWin: Int,

    val lastId: String? = null,

    val unreadedNumCaled: Boolean,

    val pageSize: Int
)
