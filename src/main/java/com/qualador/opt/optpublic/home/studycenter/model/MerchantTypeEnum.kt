/*
 * Enumerates the two merchant kinds that LearningVideosReq carries as its merchantType filter.
 */
package com.qualador.opt.optpublic.home.studycenter.model

import androidx.annotation.Keep

/**
 * 回收商类型
 */
@Keep
enum class MerchantTypeEnum {
    BUYER, //资深回收商
    SELLER //普通回收商
}
