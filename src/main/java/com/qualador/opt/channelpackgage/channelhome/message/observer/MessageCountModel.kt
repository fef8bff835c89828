/*
 * Holds notification, trade and merchant counts, each defaulting to zero.
 */
package com.qualador.opt.channelpackgage.channelhome.message.observer

import androidx.annotation.Keep

@Keep
data class MessageCountModel(
        val notificationMessageCount: Int = 0,
        val tradeMessageCount: Int = 0,
        val merchantCount: Int = 0
)
