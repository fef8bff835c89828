package com.qualador.opt.net.model

import androidx.annotation.Keep

/**
 *
 * @param content contentForServer 图文消息
 * @param messageCount 消息数量：单条消息为1，合并消息为根据时间合并的总数
 * @param messageId 消息ID
 * @param pushTime 最新一条消息推送时间戳
 * @param link 阅读原文链接。无数据即为不可跳转的消息
 * @param jumpType 跳转方式 0：表示webView打开;1:表示新打开一个页面
 * @param title 阅读原文标题。无数据即为不可跳转消息
 * @param digest 从消息内容中提取，无数据即为跳转消息。
 */
@Keep
data class MessageDetails(
    val content: String? = null,
    val messageCount: Int = 0,
    val messageId: Int = 0,
    val pushTime: String = "",
    val link: String = "",
    val jumpType: Int = 0,
    val title: String? = null,
    val digest: String? = null,
    val joinType: Int = 0,
    val joinTemplateId: Int = 0
)
