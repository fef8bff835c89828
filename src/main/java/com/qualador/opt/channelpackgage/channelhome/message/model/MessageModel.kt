/*
 * Describes one message. Every field has a default, so it can be built with no arguments.
 */
package com.qualador.opt.channelpackgage.channelhome.message.model

import androidx.annotation.Keep

@Keep
data class MessageModel(
        val content: String = "",
        val messageId: Int = 0,
        val sendDate: Long = 0,
        val jumpType: Int = 0,
        val link: String = "",
        var showRedPoint: Int = 1,
        val title: String = "",
        val tradeTag: Int = 0,
        val digest: String = ""
)
