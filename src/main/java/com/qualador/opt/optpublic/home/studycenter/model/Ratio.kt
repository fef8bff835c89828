/*
 * Maps orientation to the integer codes stored in LearningVideoModel's iconDimension and
 * videoPlayType.
 */
package com.qualador.opt.optpublic.home.studycenter.model

import androidx.annotation.Keep

@Keep
enum class Ratio(val type: Int) {
    LANDSCAPE(1), //横图
    PORTRAIT(2) //竖图
}
