/*
 * Holds one message-center entry: a resource icon or optional icon URL, title, unread count,
 * preview text and tag.
 */
package com.qualador.opt.optpublic.home.main.message.model

import androidx.annotation.Keep

@Keep
data class MessageCenterItem(val icon: Int, var title: String, var redDotCount: Int = 0, var content: String = "", var iconUrl: String? = null,val tag: Any? = null)
