/*
 * Tab over a nullable LevelData list: commit and restore forward to each entry's own draft
 * selection, and cleanSelected sets every entry's temp selection to false. Null data is skipped,
 * and markets is null unless a subclass overrides it.
 */
package com.qualador.opt.optpublic.categoryfilter.widget.advanced

import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData
import com.qualador.opt.optpublic.categoryfilter.widget.level.MarketData

/**
 * 高级筛选的 tab 数据模型
 */
abstract class AdvancedTabLevel : AdvancedTabData<List<LevelData>?>() {

    override fun commit() {
        data?.forEach {
            it.commit()
        }
    }

    override fun restore() {
        data?.forEach {
            it.restore()
        }
    }

    open val markets: List<MarketData>?
        get() = null

    override fun cleanSelected() {
        data?.forEach {
            it.isSelect = false
        }
    }
}
