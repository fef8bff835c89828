/*
 * Picker data whose clearNodes empties its children by setting nodes to null.
 */
package com.qualador.luban.categoryfilter

import com.qualador.luban.linkageview.picker.IPickerData

interface IItemData : IPickerData {
    override fun clearNodes() =setNodes(null)
    fun setNodes(nodes: List<IItemData>?)

}
