/*
 * Holds a titled text block plus its images, each URL wrapped in a nested data class.
 */
package com.qualador.opt.p.accurategrading.model

import androidx.annotation.Keep

/**
 * 文档对象模型
 */
@Keep
data class TextAndImageModel(
    var title: String = "",
    var text: String = "",
    var listUrl: List<ImageUrl> = listOf()
) {
    @Keep
    data class ImageUrl(
        var url: String = ""
    )
}
