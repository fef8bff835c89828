/*
 * Integer codes for learning progress: 1 means not finished, 2 means in progress, and 3 means
 * finished.
 */
package com.qualador.opt.optpublic.home.studycenter.model

import androidx.annotation.Keep

@Keep
enum class LearningStatus(val type: Int) {
    /**
     * 未完成学习
     */
    NO_LEARNING(1),

    /**
     * 正在学习
     */
    LEARNING(2),

    /**
     * 已完成学习
     */
    LEARNED(3)
}
