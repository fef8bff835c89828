/*
 * Describes one recommended channel classification entry with its channel, classification, jump
 * link, image and unread count.
 */
package com.qualador.opt.optpublic.home.studycenter.model

import androidx.annotation.Keep

/**
 * Every field has a default, so a no-argument instance is possible. In that case unreadCount is
 * -1, not 0.
 */
@Keep
data class RecommedCase (
    val channelId: Int = 0,                         //频道id
    val channelName: String? = "",                  //频道名称
    val classificationId: Int = 0,                  //资讯分类id
    val classificationName: String? = "",           //资讯分类名称
    val jumpLink: String? = "",                     //跳转链接
    val imageUrl: String? = "",                     //图片url
    val unreadCount: Int = -1                       //频道未读数量
)
