/*
 * Maps the two content kinds, article and video, to the codes 1 and 2.
 */
package com.qualador.opt.optpublic.home.studycenter.model

import androidx.annotation.Keep

@Keep
enum class ContentType(val type: Int) {
    /**
     * 文章
     */
    ARTICLE(1),

    /**
     * 视频
     */
    VIDEO(2)
}
