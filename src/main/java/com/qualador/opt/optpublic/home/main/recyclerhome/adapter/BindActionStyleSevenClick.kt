/*
 * Binds a style-seven zone item by wrapping it in a BindActionStyleSevenClickAction and installing
 * that action on the holder's root view through preventDoubleClick.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.adapter

import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem
import com.qualador.opt.optpublic.utils.preventDoubleClick

internal class BindActionStyleSevenClick(
    private val holder: HomeFloatHeadAdapter.ActionStyleZoneHolder,
    private val adapter: HomeFloatHeadAdapter
) : Function1<ActionStyleItem, Unit> {
    /**
     * Each call builds a new action around the given item.
     */
    override fun invoke(it: ActionStyleItem) {
        holder.itemView.preventDoubleClick(BindActionStyleSevenClickAction(adapter, holder, it))
    }
}
