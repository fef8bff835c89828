/*
 * Holds one announcement as immutable values: its text, image and link, first and second button
 * settings, ordering and display options such as viewing time and notice style.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class NAnnouncementContentResp(
    val content: String = "",
    val forceRemind: Int = -1,
    val id: Int = -1,
    val image: String = "",
    val linkText: String = "",
    val linkType: Int = -1,
    val linkUrl: String = "",
    val subTitle: String = "",
    val times: Int = -1,
    val title: String = "",
    val type: Int = -1,
    val buttonNum: Int = -1,
    val firstButtonContent: String = "",
    val firstButtonType: Int = -1,
    val firstButtonUrl: String = "",
    val secondButtonContent: String = "",
    val secondButtonType: Int = -1,
    val secondButtonUrl: String = "",
    val sortNo: Int = -1,
    val appPageRoute: String = "",
    val androidVersion: String? = null,
    val glanceTime: Int = 0, //公告浏览时间
    val noticeStyle: Int = 0,//通知方式
    val noticePicture: String = "",//图片地址
    val pictureLinkUrl: String = "",//图片跳转链接地址
)
