/*
 * Brand entry in the category filter: it is never a group or total row, and it keeps its child
 * rows' selections when those rows are dropped and reloaded. clearNodes records the keys of the
 * selected children and drops the list. The next setNodes marks matching children in the new list
 * and commits product rows, then empties the cache. clearNodes must run before setNodes for
 * selections to carry over.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import com.qualador.luban.categoryfilter.IItemData

/**
 * 品牌
 */
data class FilterBrandsItem(
        val categoryId: Int,
        val brandId: Int,
        val brandName: String,
        val isRecommend: Boolean = false,
        val brandCount: Int = 0,
) : IItemData {

    var seriesPosition = -1

    override fun isGroup(): Boolean {
        return false
    }

    override fun isTotal(): Boolean {
        return false
    }

    override fun getId(): String {
        return brandId.toString()
    }

    override fun getName(): CharSequence {
        return brandName
    }

    private var isSelect = false

    override fun isSelected(): Boolean {
        return isSelect
    }

    override fun setSelected(isSelect: Boolean) {
        this.isSelect = isSelect
    }

    internal var nodes: List<IItemData>? = null

    private var cacheSelectIds: List<String>? = null

    override fun nodes(): List<IItemData>? {
        return nodes
    }

    override fun clearNodes() {
        // Product rows are first reset to their last committed choice, so uncommitted picks are
        // not saved.
        cacheSelectIds = nodes()?.filter {
            if (it is FilterProductsItem) {
                it.restore()
            }
            it.isSelected
        }?.map {
            // Group and total rows are keyed by name, because products use the ids -1 and -2 for
            // them.
            if (it.isTotal || it.isGroup) {
                it.name.toString()
            } else {
                it.id
            }
        }
        nodes = null
    }

    override fun setNodes(nodes: List<IItemData>?) {
        val oldIds = cacheSelectIds
        // With nothing cached, new nodes are stored with their selection left untouched.
        if (!oldIds.isNullOrEmpty()) {
            nodes?.forEach {
                if (it.isTotal || it.isGroup) {
                    it.setSelected(oldIds.contains(it.name))
                } else {
                    it.setSelected(oldIds.contains(it.id))
                }

                if (it is FilterProductsItem) {
                    it.commit()
                }
            }
            cacheSelectIds = null
        }
        this.nodes = nodes
    }
}
