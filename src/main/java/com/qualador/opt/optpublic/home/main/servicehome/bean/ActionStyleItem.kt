package com.qualador.opt.optpublic.home.main.servicehome.bean

import androidx.annotation.Keep

/**
 * 活动item
 */
@Keep
data class ActionStyleItem(
    val id: Int? = null,
    var title: String? = "",
    val subTitle: String? = "",
    val tag: String? = "",
    var endTime: Long? = null,
    val link: String = "",
    val notStartedBackgroundUrl: String? = "",
    //背景颜色url
    var startingBackgroundUrl: String? = "",
    //背景颜色url
    val startedBackgroundUrl: String? = "",
    /**
     * 是否显示倒计时
     */
    var isDisplayCountdown: String? = "",
    var status: Int? = null,
    var statusName: String? = null,
    var startDt: String? = null,
    //未开始按钮-状态
    val notStartedBtnType: Int? = null,
    //未开始按钮-文本内容
    val notStartedBtnValue: String? = "",
    //未开始按钮-文本颜色
    val notStartedBtnColor: String? = "",

    //进行中按钮-状态
    val startingBtnType: Int? = null,
    //进行中按钮-文本内容
    val startingBtnValue: String? = "",
    //进行中按钮-文本颜色
    val startingBtnColor: String? = "",


    //已结束按钮-状态
    val startedBtnType: Int? = null,
    //已结束按钮-文本内容
    val startedBtnValue: String? = "",
    //已结束按钮-文本颜色
    val startedBtnColor: String? = "",
    /**
     * 是否可以进入报名介绍页，这里的是否，是前端值
     * 值为0时，才可以跳转
     */
    val isEnterInWarm: Int = 0,
    /**
     * 访客数量
     */
    val visitorQuantity:String?=""
)
