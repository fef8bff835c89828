/*
 * Holds one category-filter tab: a fixed id and title plus a selection flag, an item-node list and
 * a child-tab list, which are read and replaced only through the ITabData getters and setters.
 */
package com.qualador.opt.optpublic.home.studycenter.merchant.classification.model

import com.qualador.luban.categoryfilter.IItemData
import com.qualador.luban.categoryfilter.ITabData

class TabModel(val tabId:String,val title:String):ITabData {
    /**
     * Starts unselected, and nodes and tabs stay null until their setters are called.
     */
    private var isSelect:Boolean=false
    private var nodes:List<IItemData>?=null
    private var tabs:List<ITabData>?=null
    override fun getId(): String {
        return tabId
    }

    override fun getName(): CharSequence {
        return title
    }

    override fun isSelected(): Boolean {
        return isSelect
    }

    override fun nodes(): List<IItemData>? {
        return nodes
    }

    override fun setNodes(nodes: List<IItemData>?) {
        this.nodes=nodes
    }

    override fun setSelected(isSelect: Boolean) {
        this.isSelect=isSelect
    }

    override fun setTabs(tabs: List<ITabData>?) {
        this.tabs=tabs
    }

    override fun tabs(): List<ITabData>? {
        return tabs
    }
}
