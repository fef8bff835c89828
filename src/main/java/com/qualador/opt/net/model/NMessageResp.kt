/*
 * Message item with content, image path, read flag, send date, jump type and link, ids and join
 * settings; every field defaults to empty or zero.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class NMessageResp(
    val content: String = "",
    val imagePath: String = "",
    val isRead: Int = 0,
    val sendDate: Long = 0,
    val jumpType: Int = 0,
    val link: String = "",
    val messageId: Int = 0,
    val title: String = "",
    val tradeTag: Int = 0,
    val digest: String = "",
    val joinType: Int = 0,
    val joinTemplateId: Int = 0
)
