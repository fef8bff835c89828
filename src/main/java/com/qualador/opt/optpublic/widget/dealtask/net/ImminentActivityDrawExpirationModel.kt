package com.qualador.opt.optpublic.widget.dealtask.net

import androidx.annotation.Keep

/**
 * Time fields are timestamp strings in seconds, so multiply by 1000 for milliseconds. Most fields
 * default to empty or 0 but stay nullable.
 */
@Keep
class ImminentActivityDrawExpirationModel(
    /**
     * 领取开始时间，格式秒级时间戳字符串
     */
    val beginDt: String? = "",
    /**
     * 领取名称code
     */
    val code: String = "",
    /**
     * 领取结束时间，格式秒级时间戳字符串
     */
    val endDt: String? = "",
    /**
     * 领取红包券名称
     */
    val name: String? = "",
    /**
     * 状态 1:可领取 2:已领取 3:抢光了 9:领取结束
     */
    val status: Int? = 0,
    /**
     * 1:图片 2:视频
     */
    val viewType: Int? = 0,
    /**
     * 指向URL
     */
    val url: String? = "",
    /**
     * 可领取个数
     */
    val availableCount:Int =0,

    /**
     * 业务类型 0:美确 其他:足额
     */
    val guaranteedBusinessType:Int =0,

)
