/*
 * Turns a product entry (numeric id and name) into a picker item that is always a leaf with no
 * child nodes, and keeps its selected flag in memory on the instance.
 */
package com.qualador.opt.buyer.orderproduct.models

import androidx.annotation.Keep
import com.qualador.luban.linkageview.picker.IPickerData

@Keep
data class OrderProductTypeModel(val productId: Int = 0, val productName: String = "") : IPickerData {
    @Transient
    private var selected = false

    override fun getName(): CharSequence = productName

    /**
     * The picker sees the id as text, for example productId 12 gives "12".
     */
    override fun getId(): String = productId.toString()

    override fun isGroup(): Boolean = false

    /** The "all" entry carries id -1. */
    override fun isTotal(): Boolean = productId == -1

    override fun isSelected(): Boolean = selected

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    override fun nodes(): List<IPickerData>? = null

    override fun clearNodes() {}
}
