/*
 * Message list response holding an unread count and the returned Message entries.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class AflMsgBannerResp(

    val unreadedNum: Int,

    val messages: List<Message>
)
