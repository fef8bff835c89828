/*
 * A market item whose selection, commit and restore delegate to its levels: it reads as selected
 * only when it has levels and all are selected, and setting it sets every level.
 */
package com.qualador.opt.optpublic.categoryfilter.widget.level

open abstract class MarketData : LevelData() {
    open fun isMarketTotal() = name == "全部"
    override val isTotal: Boolean
        get() = false
    abstract val levels : List<LevelData>
    override fun commit() {
        levels.forEach { it.commit() }
    }
    override var isSelect:Boolean
        get() = levels.isNotEmpty() && levels.all { it.isSelect }
        set(value) {
            levels.forEach { it.isSelect = value }
        }

    override fun restore() {
        levels.forEach { it.restore() }
    }
}
