/*
 * Base tab model: subclasses supply the id, name and data, plus commit, restore and
 * clear-selection behaviour.
 */
package com.qualador.opt.optpublic.categoryfilter.widget.advanced

/**
 * 高级筛选的 tab 数据模型
 */
abstract class AdvancedTabData<T> {
    abstract fun getId(): String
    abstract val name: CharSequence
    abstract val data: T

    abstract fun commit()
    abstract fun restore()
    abstract fun cleanSelected()
}
