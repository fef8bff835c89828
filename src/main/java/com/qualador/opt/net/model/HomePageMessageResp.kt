/*
 * Home page message summary: a bulletin count and list, plus one MessageDetails each for activity,
 * fund account, trade and sale.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class HomePageMessageResp(
    val activityMessage: MessageDetails = MessageDetails(),
    val bulletinCount: Int = 0,
    val bulletins: List<MessageDetails> = emptyList(),
    val fundAccountMessage: MessageDetails = MessageDetails(),
    val tradeMessage: MessageDetails = MessageDetails(),
    val saleMessage: MessageDetails = MessageDetails()
)
