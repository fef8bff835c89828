/*
 * Holds one recommended channel's icon, id, name, size, type and access path.
 */
package com.qualador.opt.optpublic.home.studycenter.model

import androidx.annotation.Keep

/**
 * Unlike RecommedCase, the strings here are non-null and default to empty, so a no-argument
 * instance has no null fields.
 */
@Keep
data class RecommendChannel(
    val iconUrl: String = "",           //频道icon图片
    val id: Int = 0,                    //频道id
    val name: String = "",              //频道名称
    val size: Int = 0,
    val type: Int = 0,                  //频道类型
    val url: String = ""                //频道访问路径
)
