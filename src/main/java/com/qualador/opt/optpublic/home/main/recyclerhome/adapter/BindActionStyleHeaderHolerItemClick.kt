/*
 * Wraps the ActionHeaderModel in a BindActionStyleHeaderHolerItemClickAction and passes it to
 * preventDoubleClick on the header holder's item view. Unlike the zone item clicks, this click
 * never involves the adapter.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.adapter

import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionHeaderModel
import com.qualador.opt.optpublic.utils.preventDoubleClick

internal class BindActionStyleHeaderHolerItemClick(private val holder: HomeFloatHeadAdapter.ActionStyleHeaderHoler) :
    (ActionHeaderModel) -> Unit {
    override fun invoke(model: ActionHeaderModel) {
        holder.itemView.preventDoubleClick(BindActionStyleHeaderHolerItemClickAction(model))
    }
}
