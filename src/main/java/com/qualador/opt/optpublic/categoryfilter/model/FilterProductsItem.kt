/*
 * Product row in the filter, where productId -1 marks a total row and -2 a group row. Selection
 * has two stages: setSelected changes only a pending flag, which isSelected reports. commit keeps
 * that pending value, and restore brings it back.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep
import com.qualador.luban.categoryfilter.IItemData

/**
 * 产品
 */
@Keep
data class FilterProductsItem(
    val productId: Int,
    var productName: CharSequence?,
    val productTags: List<String>? = null,
    val productCount: Int = 0,
    val skuCode: String? = null,
) : IItemData {

    override fun isGroup(): Boolean {
        return productId == -2
    }

    override fun isTotal(): Boolean {
        return productId == -1
    }

    override fun getId(): String {
        return productId.toString()
    }

    override fun getName(): CharSequence {
        // A null name shows as an empty string.
        return productName ?: ""
    }

    private var isSelect = false
    /**
     * Example: after commit(false), setSelected(true), then restore(), isSelected() returns false.
     */
    private var tempSelect = false

    override fun isSelected(): Boolean {
        return tempSelect
    }

    override fun setSelected(select: Boolean) {
        tempSelect = select
    }

    fun commit() {
        isSelect = tempSelect
    }

    fun restore() {
        tempSelect = isSelect
    }

    private var nodes: List<IItemData>? = null

    override fun nodes(): List<IItemData>? {
        return nodes
    }

    override fun setNodes(nodes: List<IItemData>?) {
        this.nodes = nodes
    }
}
