/*
 * Groups the message-center entries with the bulletin banner details and a separate bulletin
 * count.
 */
package com.qualador.opt.optpublic.home.main.message.model

import com.qualador.opt.net.model.MessageDetails

data class MessageView(val msgList: List<MessageCenterItem>, val bulletinBanner: List<MessageDetails>,
                       val bulletinCount: Int)
