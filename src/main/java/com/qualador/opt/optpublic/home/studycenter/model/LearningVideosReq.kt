package com.qualador.opt.optpublic.home.studycenter.model

import androidx.annotation.Keep

/**
 * 获取教学视频请求体
 */
@Keep
data class LearningVideosReq (
    val merchantType: MerchantTypeEnum? = null, //回收商类型
    val quickTag: Int? = null                   //收藏标签
)
