/*
 * Tab over one nullable range: commit and restore delegate to it, and clearing writes 0 with empty
 * text to both sides of the draft.
 */
package com.qualador.opt.optpublic.categoryfilter.widget.advanced

/**
 * 高级筛选的 tab 数据模型
 */
abstract class AdvancedTabRange : AdvancedTabData<AdvancedRangeData?>() {

    override fun commit() {
        data?.commit()
    }

    override fun cleanSelected() {
        data?.apply {
            setRangeLower(0, "")
            setRangeUpper(0, "")
        }
    }

    override fun restore() {
        data?.restore()
    }
}
