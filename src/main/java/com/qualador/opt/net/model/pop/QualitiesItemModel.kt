package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

/**
 * 封装新成色每条细分子项
 */
@Keep
data class QualitiesItemModel(
    val name: String? = "",
    val tagId: Int?,
    val imageUrl: String? = "",
    val finenessIdList: List<Long>? = emptyList(),
)
