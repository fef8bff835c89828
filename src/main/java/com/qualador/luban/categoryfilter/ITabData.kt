/*
 * Tab picker data that is never a group or total, clears by setting its nodes to null, and may
 * carry child tabs.
 */
package com.qualador.luban.categoryfilter

import com.qualador.luban.linkageview.picker.IPickerData

interface ITabData : IPickerData {
    override fun clearNodes() =setNodes(null)
    override fun isGroup() = false

    override fun isTotal() = false
    override fun nodes(): List<IItemData>?
    fun setNodes(nodes: List<IItemData>?)
    fun tabs():List<ITabData>?
    fun setTabs(tabs:List<ITabData>?)
}
