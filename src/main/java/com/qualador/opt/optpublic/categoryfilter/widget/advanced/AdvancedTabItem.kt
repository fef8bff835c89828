/*
 * Tab over a nullable item list: commit and restore are forwarded to each item, clearing sets
 * every isSelect to false, and null data is skipped.
 */
package com.qualador.opt.optpublic.categoryfilter.widget.advanced

/**
 * 高级筛选的 tab 数据模型
 */
abstract class AdvancedTabItem : AdvancedTabData<List<AdvancedItemData>?>() {

    override fun commit() {
        data?.forEach {
            it.commit()
        }
    }

    override fun cleanSelected() {
        data?.forEach {
            it.isSelect = false
        }
    }

    override fun restore() {
        data?.forEach {
            it.restore()
        }
    }
}
