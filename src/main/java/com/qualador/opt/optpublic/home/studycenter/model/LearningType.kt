/*
 * Integer codes for the kind of learning item: 1 means custom learning and 2 means an external
 * link.
 */
package com.qualador.opt.optpublic.home.studycenter.model

enum class LearningType(val type: Int) {

    /**
     * 自定义学习
     */
    CUSTOM(1),

    /**
     * 外链
     */
    URL(2)
}
