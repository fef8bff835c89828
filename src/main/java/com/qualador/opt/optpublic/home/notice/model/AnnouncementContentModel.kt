package com.qualador.opt.optpublic.home.notice.model

import androidx.annotation.Keep

/**
 *  desc : 首页公告信息
 */
@Keep
data class AnnouncementContentModel(
        val content: String ="",
        val forceRemind: Int = -1,
        val id: Int = -1,
        val linkText: String = "",
        val linkType: Int = -1,
        val linkUrl: String = "",
        val times: Int = -1,
        val title: String = "",
        val subTitle: String = "",
        val type:Int=-1,
        val buttonNum:Int=-1,
        val firstButtonContent:String="",
        val firstButtonType:Int=-1,
        val firstButtonUrl:String="",
        val secondButtonContent:String="",
        val secondButtonType:Int=-1,
        val secondButtonUrl:String="",
        val appPageRoute:String="",
        val androidVersion: String? = null,
        val countdown:Int=0,
        val noticeStyle:Int=0,
        val noticePicture:String="",
        val sortNo:Int=0,
        val pictureLinkUrl:String=""
)
