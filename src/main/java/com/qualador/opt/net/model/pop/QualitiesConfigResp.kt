package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

/**
 * 新成色
 */
@Keep
data class QualitiesConfigResp(
    val title: String? = "",
    val bannerUrl: String? = "",
    val itemList: List<QualitiesItemModel>? = emptyList(),
)
