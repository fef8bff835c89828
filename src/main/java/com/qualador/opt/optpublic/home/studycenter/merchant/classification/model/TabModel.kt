package com.qualador.opt.optpublic.home.studycenter.merchant.classification.model

import com.qualador.luban.categoryfilter.IItemData
import com.qualador.luban.categoryfilter.ITabData

/**
 * Selection starts false; nodes and tabs stay null until their setters are called, and the setters
 * keep the passed lists rather than copying them.
 */
class TabModel(val tabId:String,val title:String):ITabData {
    private var isSelect:Boolean=false
    private var nodes:MutableList<out IItemData>?=null
    private var tabs:MutableList<out ITabData>?=null
    override fun getId(): String {
        return tabId
    }

    override fun getName(): CharSequence {
        return title
    }

    override fun isSelected(): Boolean {
        return isSelect
    }

    override fun nodes(): MutableList<IItemData>? {
        // The cast widens the out-projected stored list to the invariant type the interface
        // returns.
        return nodes as MutableList<IItemData>?
    }

    override fun setNodes(nodes: MutableList<out IItemData>?) {
        this.nodes=nodes
    }

    override fun setSelected(isSelect: Boolean) {
        this.isSelect=isSelect
    }

    override fun setTabs(tabs: MutableList<out ITabData>?) {
        this.tabs=tabs
    }

    override fun tabs(): MutableList<ITabData>? {
        return tabs as MutableList<ITabData>?
    }
}
