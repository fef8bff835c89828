/*
 * Category tab with its own selection flag and two child lists, sub tabs and item nodes. Each list
 * is set and read on its own, with no caching between them.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import com.qualador.luban.categoryfilter.IItemData
import com.qualador.luban.categoryfilter.ITabData

/**
 * 分类
 */
data class FilterCategoryTab(
    val mainTab: Boolean,
    val categoryId: Int,
    val categoryName: String,
    val skuCode: String? = null
) : ITabData {

    /**
     * The id is categoryId as a decimal string.
     */
    override fun getId(): String {
        return categoryId.toString()
    }

    override fun getName(): CharSequence {
        return categoryName
    }

    private var isSelect = false

    override fun isSelected(): Boolean {
        return isSelect
    }

    override fun setSelected(isSelect: Boolean) {
        this.isSelect = isSelect
    }

    internal var tabs: List<ITabData>? = null
    internal var nodes: List<IItemData>? = null

    override fun nodes(): List<IItemData>? {
        return nodes
    }

    override fun setNodes(nodes: List<IItemData>?) {
        this.nodes = nodes
    }

    override fun tabs(): List<ITabData>? {
        return tabs
    }

    override fun setTabs(tabs: List<ITabData>?) {
        this.tabs = tabs
    }
}
