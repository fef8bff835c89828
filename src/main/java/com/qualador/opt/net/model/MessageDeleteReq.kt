/*
 * Message delete request fields, kept by @Keep so code shrinking leaves their names intact.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class MessageDeleteReq(
    val clickSource: Int = 0,//	1：代表点击删除按钮；2：代表点击消息

    val messageId: String = "",//	点击的消息ID，批量删除时，此字段为空

    val messageType: Int = 0,//	0：点击全部删除；非0：点击某条消息对应messageType
)
